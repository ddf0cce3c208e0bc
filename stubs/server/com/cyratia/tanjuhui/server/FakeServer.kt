// Stand-in for the app's server (com.cyratia.utilsbox.http.Api) and the ad SDK's config server
// (com.zx.sdk.util.ConfigHelper): a loopback HTTP server that checks HttpUtil's signature and answers
// each call from in-memory state seeded from data.json beside it. An SMS gateway is outside: codes
// are logged and readable in-process (lastCode). WeChat/Alipay are billing: orders paid that way stay unpaid.
package com.cyratia.tanjuhui.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

private typealias Form = Map<String, String>

class FakeServer private constructor(private val appId: String, private val secret: String, listenPort: Int, dataJson: String) {

    class User(val id: Int, val mobile: String, var nickname: String, val parent: String?) {
        var token = ""; var avatar = ""; var payPwd: String? = null; var openid: String? = null
        var auth = 0; var idCardName = ""; var idCardNum = ""; var face = false; var bizId = ""
        val created = now(); var lastLogin = ""
        val balance = mutableMapOf<String, BigDecimal>().withDefault { BigDecimal.ZERO }
        val records = mutableMapOf<String, MutableList<MutableMap<String, Any>>>()
        val tasks = mutableListOf<MutableMap<String, Any>>()
        var adDay = ""; var adTimes = 0; var captchaId = ""; var captchaPassed = false
        val steps = linkedMapOf<String, IntArray>() // day -> [steps, coins exchanged]
        val claimed = mutableSetOf<String>()
        fun ads(): Int { if (adDay != today()) { adDay = today(); adTimes = 0; captchaPassed = false }; return adTimes }
    }

    private class Fail(val code: Int, msg: String, val data: Any? = null) : Exception(msg)
    private class Route(val login: Boolean, val fn: (User?, Form) -> Any)
    private fun open(fn: (User?, Form) -> Any) = Route(false, fn)
    private fun login(fn: (User, Form) -> Any) = Route(true) { u, f -> fn(u!!, f) }

    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), listenPort), 0)
    val port: Int get() = http.address.port
    private val data = JsonParser.parseString(dataJson.replace("{base}", "http://127.0.0.1:${http.address.port}/")).asJsonObject
    private val gson = Gson()
    private val random = SecureRandom()
    private val started = System.currentTimeMillis()
    private var seq = 0
    private var userIds = 10000
    private val users = linkedMapOf<String, User>()
    private val destroyed = mutableSetOf<String>()
    private val codes = mutableMapOf<String, String>()
    private val lastCodes = mutableMapOf<String, String>()
    private val orders = data["orders"].asJsonArray.associate { it.asJsonObject.let { o -> o["trade_sn"].asString to o } }
    /** Paths that need real-name ("auth", 4000) or face verification ("face", 4010); seeded from data.json. */
    val gates: MutableMap<String, String> = ConcurrentHashMap(data["gates"].asJsonObject.entrySet().associate { it.key to it.value.asString })

    @Synchronized fun lastCode(mobile: String): String? = lastCodes[mobile]
    @Synchronized fun user(mobile: String): User? = users[mobile]
    fun stop() = http.stop(0)

    private val routes: Map<String, Route> = mapOf(
        "/api/auth/sendLoginVerifyCode" to open { _, f ->
            val mobile = f["mobile"].orEmpty()
            if (!Regex("1\\d{10}").matches(mobile)) fail("手机号格式错误")
            val code = (100000 + random.nextInt(900000)).toString()
            codes["$mobile/${f["type"]}"] = code; lastCodes[mobile] = code
            System.err.println("FakeServer: SMS code $code to $mobile (type ${f["type"]})")
            emptyMap<String, Any>()
        },
        "/api/auth/login" to open { _, f ->
            val mobile = f["mobile"].orEmpty()
            if (mobile in destroyed) fail("该手机号已注销")
            checkCode(mobile, "1", f["code"])
            val u = users[mobile] ?: newUser(mobile, null)
            u.token = hex(ByteArray(16).also { random.nextBytes(it) }); u.lastLogin = now()
            logo(u)
        },
        "/api/auth/oneLogin" to open { _, _ -> fail("一键登录不可用") },
        "/api/index/indexInfo" to open { _, _ -> data["index"] },
        "/api/index/getVersion" to open { _, _ -> data["version"] },
        "/api/index/carbonList" to open { u, _ -> carbonList(u) },
        "/api/user/getInfo" to login { u, _ -> logo(u) },
        "/api/user/updateNickName" to login { u, f -> u.nickname = f["nickname"] ?: fail("昵称不能为空"); emptyMap<String, Any>() },
        "/api/user/updateAvatar" to login { u, f -> u.avatar = f["avatar"] ?: fail("头像地址为空"); emptyMap<String, Any>() },
        "/api/business/getQiNiuToken" to login { _, _ -> mapOf("token" to qiniuToken()) },
        "/api/mall/user/getOpenid" to login { u, _ -> mapOf("isExist" to (u.openid != null)) },
        "/api/mall/user/saveOpenid" to login { u, f -> u.openid = f["openid"] ?: fail("openid为空"); emptyMap<String, Any>() },
        "/api/user/havePayPwd" to login { u, _ -> mapOf("havePayPwd" to if (u.payPwd == null) 0 else 1) },
        "/api/user/updatePayPwd" to login { u, f ->
            checkCode(u.mobile, "2", f["verify_code"])
            if (f["pwd"] == null || f["pwd"] != f["pwd_again"]) fail("两次输入的密码不一致")
            u.payPwd = f["pwd"]; emptyMap<String, Any>()
        },
        "/api/auth/destroyAccount" to login { u, f ->
            checkCode(u.mobile, "3", f["code"])
            users.remove(u.mobile); destroyed += u.mobile; u.token = ""; emptyMap<String, Any>()
        },
        "/api/user/bindIdCard" to login { u, f ->
            u.idCardNum = f["idCard"] ?: fail("身份证号为空"); u.idCardName = f["name"] ?: fail("姓名为空"); u.auth = 1
            emptyMap<String, Any>()
        },
        "/api/user/getRPToken" to login { u, _ ->
            u.bizId = "biz" + hex(ByteArray(8).also { random.nextBytes(it) })
            mapOf("RequestId" to "req${++seq}", "token" to "rp" + hex(ByteArray(8).also { random.nextBytes(it) }), "BizId" to u.bizId)
        },
        "/api/user/onRPSuccess" to login { u, f ->
            if (u.bizId.isEmpty() || f["BizId"] != u.bizId) fail("人脸认证未通过")
            u.face = true; emptyMap<String, Any>()
        },
        "/api/index/recycleUrl" to login { _, _ -> mapOf("url" to data["recycle_url"].asString) },
        "/api/user/coinRecord" to login { u, f -> page(u.records["coin"], f) },
        "/api/ticket/getTicketList" to login { u, f -> page(u.records["ticket"], f) },
        "/api/user/carbonTicketList" to login { u, f -> page(u.records["carbon_ticket"], f) },
        "/api/ticketStock/getTicketStockList" to login { u, f -> page(u.records["ticket_stock"], f) },
        "/api/user/myFans" to login { u, f ->
            page(users.values.filter { it.parent == u.mobile }.map {
                mutableMapOf<String, Any>("auth" to it.auth, "nickname" to it.nickname, "mobile" to it.mobile.replaceRange(3, 7, "****"),
                    "avatar" to it.avatar, "last_login_time" to it.lastLogin)
            }.reversed(), f)
        },
        "/api/ticketStock/getTicketStockDetail" to login { u, _ ->
            mapOf("recordList" to page(u.records["ticket_stock"], emptyMap()), "ticket_stock" to u.bal("ticket_stock"),
                "carbon_ticket" to u.bal("carbon_ticket"), "freeRate" to data["free_rate"].asString)
        },
        "/api/ticket/getCarbonTicketDetail" to login { u, f ->
            checkPayPwd(u, f["pwd"])
            mapOf("carbonTicket" to u.bal("carbon_ticket"), "taskLeaveTicket" to u.tasks.sumOf { it["remain_coin"] as BigDecimal }.s(),
                "todayTicket" to todaySum(u, "carbon_ticket", "任务返还"), "freeRate" to data["free_rate"].asString)
        },
        "/api/ticket/ticketConvert" to login { u, f ->
            checkPayPwd(u, f["pwd"])
            val amount = f["amount"]?.toBigDecimalOrNull()?.takeIf { it.signum() > 0 } ?: fail("请输入正确的数量")
            when (f["type"]) {
                "0" -> { need(u, "ticket_stock", amount); u.move("ticket_stock", -amount, "转出至余额"); u.move("carbon_ticket", amount, "仓库转入") }
                "1" -> {
                    val fee = amount.multiply(BigDecimal(data["free_rate"].asString)).setScale(5, RoundingMode.DOWN)
                    need(u, "carbon_ticket", amount + fee)
                    u.move("carbon_ticket", -(amount + fee), "转入仓库(含手续费${fee.s()})"); u.move("ticket_stock", amount, "余额转入")
                }
                else -> fail("转账类型错误")
            }
            emptyMap<String, Any>()
        },
        "/api/step/getInitStep" to login { u, f ->
            mapOf("step_init" to data["step"], "userInfo" to stepInfo(u, f["step"]?.toIntOrNull() ?: 0),
                "user_step_list" to u.steps.entries.reversed().map { mapOf("date" to it.key, "step" to "${it.value[0]}", "coin" to "${it.value[1]}") })
        },
        "/api/step/exchangeCoin" to login { u, f ->
            val steps = f["step"]?.toIntOrNull() ?: 0
            val info = stepInfo(u, steps)
            when (info["status"]) {
                1 -> fail("未达到领取条件"); 2 -> fail("已达今日领取上限"); 4 -> fail("满${info["coin"]}步继续领取")
            }
            val day = u.steps.getOrPut(today()) { IntArray(2) }
            day[0] = steps; day[1] += info["coin"] as Int
            u.move("coin", BigDecimal(info["coin"] as Int), "步数兑换")
            stepInfo(u, steps)
        },
        "/api/task/taskInfo" to login { u, _ -> taskInfo(u) },
        "/api/task/fetchTask" to login { u, f ->
            val t = taskList().firstOrNull { it["task_id"].asString == f["task_id"] } ?: fail("任务不存在")
            val max = t["max_exchange_num"].asInt
            if (max > 0 && u.tasks.count { it["task_id"] == t["task_id"].asInt && it["status"] == 1 } >= max) fail("已达该任务兑换上限")
            val cost = t["exchange_coin"].asBigDecimal
            need(u, "coin", cost)
            u.move("coin", -cost, "兑换" + t["task_name"].asString)
            u.tasks += mutableMapOf("task_id" to t["task_id"].asInt, "type" to t["type"].asInt, "task_name" to t["task_name"].asString,
                "have_return_coin" to BigDecimal.ZERO, "remain_coin" to t["return_coin"].asBigDecimal, "duration" to t["duration"].asInt,
                "completed_days" to 0, "remain_days" to t["duration"].asInt, "status" to 1, "status_text" to "进行中",
                "create_time" to now(), "dead_time" to LocalDateTime.now().plusDays(t["duration"].asLong).format(TIME), "update_time" to now())
            taskInfo(u)
        },
        "/api/task/codeCheck" to login { u, _ ->
            val limit = data["index"].asJsonObject["config"].asJsonObject["taskTouchJiyanVerifyAdNumber"].asInt
            if (limit > 0 && u.ads() >= limit && !u.captchaPassed) {
                u.captchaId = "cap" + hex(ByteArray(8).also { random.nextBytes(it) })
                throw Fail(4050, "请完成验证", mapOf("type" to "task", "captcha_id" to u.captchaId, "mobile" to u.mobile))
            }
            "ok" // DailyTasksFragment reads this answer as a String
        },
        "/api/captcha/check" to login { u, f ->
            if (u.captchaId.isEmpty() || f["captcha_id"] != u.captchaId) fail("验证失败")
            u.captchaPassed = true; emptyMap<String, Any>()
        },
        "/api/task/onAdVideoComplete" to login { u, _ ->
            u.ads(); u.adTimes++
            if (u.adTimes != taskConfig()["need_task_times"].asInt) emptyList<Any>() else u.tasks.filter { it["status"] == 1 }.mapNotNull { t ->
                val days = t["remain_days"] as Int
                val share = if (days == 1) t["remain_coin"] as BigDecimal else (t["remain_coin"] as BigDecimal).divide(BigDecimal(days), 2, RoundingMode.DOWN)
                t["have_return_coin"] = (t["have_return_coin"] as BigDecimal) + share; t["remain_coin"] = (t["remain_coin"] as BigDecimal) - share
                t["completed_days"] = (t["completed_days"] as Int) + 1; t["remain_days"] = days - 1; t["update_time"] = now()
                if (days == 1) { t["status"] = 2; t["status_text"] = "已完成" }
                u.move("carbon_ticket", share, "任务返还")
            }
        },
        "/api/ad/getValidQuotaTask" to login { u, f ->
            page(data["quota_tasks"].asJsonArray.map { it.asJsonObject }.map { q ->
                val done = u.ads() >= q["need_ads"].asInt
                mutableMapOf<String, Any>("id" to q["id"].asString, "name" to q["name"].asString, "img_url" to q["img_url"].asString,
                    "reward_amount" to q["reward_amount"].asDouble, "cycle" to q["cycle"].asString, "is_claim" to ("quota${q["id"].asString}@${today()}" in u.claimed),
                    "task_status" to if (done) 0 else 1, "task_status_desc" to if (done) "已完成" else "未完成(${u.adTimes}/${q["need_ads"].asInt})")
            }, f)
        },
        "/api/ad/claimQuotaTask" to login { u, f ->
            val q = data["quota_tasks"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["id"].asString == f["task_id"] } ?: fail("任务不存在")
            if (u.ads() < q["need_ads"].asInt) fail("任务未完成")
            if (!u.claimed.add("quota${q["id"].asString}@${today()}")) fail("今日已领取")
            u.move("ticket_stock", q["reward_amount"].asBigDecimal, "配额任务:" + q["name"].asString)
            emptyMap<String, Any>()
        },
        "/api/adGame/my" to login { u, _ ->
            val yesterday = u.records["ticket_stock"].orEmpty().filter { (it["create_time"] as String).startsWith(LocalDate.now().minusDays(1).toString()) && it["symbol"] == "+" }
            mapOf("game" to games().map { g -> g.deepCopy().apply { addProperty("is_claim_tasks", if ("game${g["id"].asString}" in u.claimed) "1" else "0") } },
                "user" to mapOf("default_password" to data["ad_games"].asJsonObject["default_password"].asString, "mobile" to u.mobile,
                    "ticket_stock_quota" to u.bal("ticket_stock"), "uid" to "${u.id}", "yesterday" to yesterday.sumOf { BigDecimal(it["value"] as String) }.s()))
        },
        "/api/adGame/claimTasks" to login { u, f ->
            val g = games().firstOrNull { it["id"].asString == f["game_id"] } ?: fail("游戏不存在")
            u.claimed += "game${g["id"].asString}"
            mapOf("mobile" to u.mobile, "default_password" to g["default_password"].asString, "download_address" to g["download_address"].asString)
        },
        "/api/mall/trade/payInfo" to login { u, f ->
            val o = order(f)
            mapOf("user_ticket" to u.bal("carbon_ticket"), "user_coin" to u.bal("coin"), "trade_sn" to o["trade_sn"].asString,
                "payment_type" to o["payment_type"].asInt, "cash" to o["cash"].asString, "ticket" to o["ticket"].asString,
                "coin" to o["coin"].asString, "close_seconds" to closeSeconds(o))
        },
        "/api/mall/trade/paymentByCoin" to login { u, f ->
            val o = openOrder(f)
            if (o["payment_type"].asInt == 0) fail("该订单需现金支付")
            checkPayPwd(u, f["pwd"])
            need(u, "coin", o["coin"].asBigDecimal); need(u, "carbon_ticket", o["ticket"].asBigDecimal)
            u.move("coin", -o["coin"].asBigDecimal, "商城支付"); u.move("carbon_ticket", -o["ticket"].asBigDecimal, "商城支付")
            u.move("ticket", o["return_ticket"].asBigDecimal, "购物返碳票")
            o.addProperty("paid_time", now()); emptyMap<String, Any>()
        },
        "/api/mall/trade/payment" to login { _, f ->
            val o = openOrder(f)
            if (o["cash"].asBigDecimal.signum() <= 0) fail("该订单无需现金支付")
            val nonce = hex(ByteArray(8).also { random.nextBytes(it) })
            mapOf("appid" to "stub-pay", "minipath" to "", "miniuser" to "", "noncestr" to nonce, "package" to "Sign=WXPay", "partnerid" to "stub",
                "prepayid" to "prepay${++seq}", "sign" to md5(nonce + o["trade_sn"].asString), "timestamp" to "${System.currentTimeMillis() / 1000}",
                "trade_sn" to o["trade_sn"].asString, "appScheme" to "", "msgType" to if (f["payment_channel"] == "2") "trade.precreate" else "wx.unifiedOrder")
        },
        "/api/mall/trade/tradePaySuccess" to login { _, f ->
            val o = order(f)
            val paid = o.has("paid_time")
            mapOf("trade_sn" to o["trade_sn"].asString, "paid_time" to (o["paid_time"]?.asString ?: ""), "pay_success" to paid,
                "trade_status" to if (paid) "paid" else if (closeSeconds(o) == 0) "closed" else "unpaid", "is_help_pay" to "0")
        },
    )

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        if (ex.requestMethod == "GET") return send(ex, "text/html", "<html><head><title>$path</title></head><body>$path</body></html>")
        val body = ex.requestBody.readBytes().decodeToString()
        val reply = synchronized(this) { answer(path, body, ex) }
        if (reply == null) send(ex, "text/plain", "not found", 404) else send(ex, "application/json", gson.toJson(reply))
    }

    private fun answer(path: String, body: String, ex: HttpExchange): Map<String, Any?>? {
        if (path == "/api/client/config") return envelope(2000, "ok", data["ad_config"])
        val route = routes[path] ?: return null
        return try {
            val f = body.split("&").filter { it.isNotEmpty() }
                .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8") }
            if (!signed(f, ex)) throw Fail(1002, "签名错误")
            val u = users.values.firstOrNull { it.token.isNotEmpty() && it.token == ex.requestHeaders.getFirst("Authorization") }
            if (route.login) {
                if (u == null) throw Fail(1000, "请先登录")
                when (gates[path]) {
                    "auth" -> if (u.auth != 1) throw Fail(4000, "请先完成实名认证")
                    "face" -> if (!u.face) throw Fail(4010, "请先完成人脸认证")
                }
            }
            envelope(2000, "ok", route.fn(u, f.filterValues { it.isNotBlank() }))
        } catch (e: Fail) {
            envelope(e.code, e.message!!, e.data)
        }
    }

    private fun send(ex: HttpExchange, type: String, text: String, status: Int = 200) {
        val bytes = text.toByteArray()
        ex.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun envelope(code: Int, msg: String, data: Any?) = mapOf("code" to code, "msg" to msg, "data" to data)

    /** HttpUtil's signature: md5("k=v&..." over the sorted fields + appId + secret + appVersion + noncestr + timestamp). */
    private fun signed(f: Map<String, String>, ex: HttpExchange): Boolean {
        val fields = f.filterKeys { it != "signature" }.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" }
        val h = ex.requestHeaders
        return f["signature"] == md5(fields + appId + secret + f["appVersion"].orEmpty() + h.getFirst("noncestr").orEmpty() + h.getFirst("timestamp").orEmpty())
    }

    private fun newUser(mobile: String, parent: String?) = User(++userIds, mobile, "用户" + mobile.takeLast(4), parent).also { users[mobile] = it }

    private fun checkCode(mobile: String, type: String, code: String?) {
        if (code.isNullOrBlank() || codes["$mobile/$type"] != code) fail("验证码错误")
        codes.remove("$mobile/$type")
    }

    private fun checkPayPwd(u: User, pwd: String?) {
        if (u.payPwd == null) fail("请先设置支付密码")
        if (pwd != u.payPwd) fail("支付密码错误")
    }

    private fun need(u: User, ledger: String, amount: BigDecimal) { if (u.balance.getValue(ledger) < amount) fail("余额不足") }

    private fun User.bal(ledger: String) = balance.getValue(ledger).s()

    private fun User.move(ledger: String, amount: BigDecimal, text: String): Map<String, Any>? {
        if (amount.signum() == 0) return null
        val last = balance.getValue(ledger)
        balance[ledger] = last + amount
        val symbol = if (amount.signum() < 0) "-" else "+"
        val value = amount.abs().s()
        // coin and carbon_ticket lists show symbol + amount; ticket and ticket_stock lists show amount alone
        val rec = mutableMapOf<String, Any>("id" to ++seq, "uid" to id, "type" to text, "type_text" to text, "symbol" to symbol, "value" to value,
            "amount" to if (ledger == "ticket" || ledger == "ticket_stock") symbol + value else value, "last_amount" to last.s(),
            "foreign_id" to 0, "create_time" to now(), "created_at" to now())
        records.getOrPut(ledger) { mutableListOf() }.add(0, rec)
        return rec
    }

    private fun page(list: List<MutableMap<String, Any>>?, f: Map<String, String>): List<Map<String, Any>> {
        val page = (f["current_page"] ?: f["page"])?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val size = f["page_size"]?.toIntOrNull()?.coerceAtLeast(1) ?: 20
        return list.orEmpty().drop((page - 1) * size).take(size)
    }

    private fun logo(u: User): Map<String, Any> {
        val ints = listOf("account", "activity_energy", "complete_times", "daily_task", "direct_child", "energy", "gender", "level", "level_old",
            "live_reward_level", "parent", "province_code", "received_level_rewards", "role", "team_children", "unit_is_auto", "user_status", "wbt_energy")
        return ints.associateWith { 0 } + mapOf("id" to "${u.id}", "mobile" to u.mobile, "nickname" to u.nickname, "avatar" to u.avatar,
            "jwt_token" to u.token, "auth" to u.auth, "id_card_name" to u.idCardName, "id_card_num" to u.idCardNum,
            "coin" to u.bal("coin"), "account_coin" to u.bal("coin"), "can_advance_coin" to "0", "carbon_ticket" to u.bal("carbon_ticket"),
            "ticket" to u.bal("ticket"), "ticket_stock" to u.bal("ticket_stock"),
            "carbon_total" to (u.balance.getValue("carbon_ticket") + u.balance.getValue("ticket_stock")).s(),
            "direct_child" to users.values.count { it.parent == u.mobile }, "contribution" to "0", "frozen" to "0", "stock" to u.bal("ticket_stock"),
            "subsidy" to "0", "travel_coin" to (u.steps.values.sumOf { it[1] }).toString(), "unit" to "", "location_code" to "", "nice_number" to "",
            "create_time" to u.created, "update_time" to now(), "last_task_update_time" to u.adDay, "wbt_account" to "", "wbt_name" to "",
            "wx_account" to (u.openid ?: ""))
    }

    private fun stepInfo(u: User, steps: Int): MutableMap<String, Any> {
        val rule = data["step"].asJsonObject
        val (min, offset, max, coin) = listOf("low_carbon_min", "low_carbon_offset", "low_carbon_max", "low_carbon_coin").map { rule[it].asString.toInt() }
        val counted = steps.coerceAtMost(max)
        val done = u.steps[today()]?.get(1) ?: 0
        val claimable = counted / offset * coin - done
        val (status, shown) = when {
            done >= max / offset * coin -> 2 to done
            steps < min -> 1 to min
            claimable > 0 -> 3 to claimable
            else -> 4 to (counted / offset + 1) * offset
        }
        return mutableMapOf("avatar" to u.avatar, "coin" to shown, "status" to status, "total_exchange_coin" to u.steps.values.sumOf { it[1] })
    }

    /** The exchange list; a "step" item counts today's coins from steps against its daily total. */
    private fun carbonList(u: User?): Map<String, Any> {
        val all = data["carbon_list"].asJsonObject.deepCopy()
        val items = all.entrySet().flatMap { it.value.asJsonArray.map { i -> i.asJsonObject } }
        items.forEach { it.addProperty("has_exchange", if (it["type"].asString == "step") "${u?.steps?.get(today())?.get(1) ?: 0}" else "0") }
        return mapOf("today_total_coin" to (u?.let { todaySum(it, "coin", null) } ?: "0"), "all" to all,
            "ing" to items.filter { it["status"].asString == "1" && it["has_exchange"].asString != it["total_coin"].asString }
                .map { it.deepCopy().apply { addProperty("finish", it["has_exchange"].asString); addProperty("finish_str", "已领取${it["has_exchange"].asString}") } })
    }

    private fun taskConfig() = data["tasks"].asJsonObject
    private fun taskList() = taskConfig()["task_list"].asJsonArray.map { it.asJsonObject }
    private fun games() = data["ad_games"].asJsonObject["game"].asJsonArray.map { it.asJsonObject }

    private fun taskInfo(u: User): Map<String, Any> {
        val need = taskConfig()["need_task_times"].asInt
        val sum = { key: String -> u.tasks.sumOf { it[key] as BigDecimal }.toDouble() }
        return mapOf("task_list" to taskList().map { t ->
            t.deepCopy().apply { addProperty("tasking_amount", u.tasks.count { it["task_id"] == t["task_id"].asInt && it["status"] == 1 }) }
        }, "task_ing" to u.tasks.reversed().map { t -> t.mapValues { (_, v) -> if (v is BigDecimal) v.toDouble() else v } },
            "remain_return" to sum("remain_coin"), "today_return" to todaySum(u, "carbon_ticket", "任务返还").toDouble(),
            "total_return" to sum("have_return_coin"), "task_rule" to taskConfig()["task_rule"].asString, "today_task_times" to u.ads(),
            "need_task_times" to need, "is_complete_task" to (u.adTimes >= need))
    }

    private fun todaySum(u: User, ledger: String, text: String?) = u.records[ledger].orEmpty()
        .filter { (text == null || it["type"] == text) && it["symbol"] == "+" && (it["create_time"] as String).startsWith(today()) }.sumOf { BigDecimal(it["value"] as String) }.s()

    private fun order(f: Map<String, String>) = orders[f["trade_sn"]] ?: fail("订单不存在")

    private fun openOrder(f: Map<String, String>) = order(f).also {
        if (it.has("paid_time")) fail("订单已支付")
        if (closeSeconds(it) == 0) fail("订单已关闭")
    }

    private fun closeSeconds(o: JsonObject) = (o["close_seconds"].asLong - (System.currentTimeMillis() - started) / 1000).coerceAtLeast(0).toInt()

    /** An upload token as AesDecryptor reads it: 16 filler characters at index 121, AES/ECB with the app's key, Base64. */
    private fun qiniuToken(): String {
        val token = "stub:" + Base64.getEncoder().encodeToString(ByteArray(96).also { random.nextBytes(it) })
        val plain = token.substring(0, 121) + hex(ByteArray(8).also { random.nextBytes(it) }) + token.substring(121)
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(data["qiniu_aes_key"].asString.toByteArray(), "AES"))
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.toByteArray()))
    }

    init {
        data["users"].asJsonArray.forEach { u -> u.asJsonObject.let { newUser(it["mobile"].asString, it["parent"]?.asString).nickname = it["nickname"].asString } }
        http.createContext("/") { handle(it) }
        http.start()
    }

    companion object {
        private val TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        private fun now() = LocalDateTime.now().format(TIME)
        private fun today() = LocalDate.now().toString()
        private fun fail(msg: String): Nothing = throw Fail(3000, msg)
        private fun BigDecimal.s() = stripTrailingZeros().toPlainString()
        private fun hex(b: ByteArray) = b.joinToString("") { "%02x".format(it) }
        private fun md5(s: String) = hex(MessageDigest.getInstance("MD5").digest(s.toByteArray()))

        /** Starts the server on 127.0.0.1 (port 0 = a free port), seeded from data.json unless [dataJson] is given. */
        @JvmStatic @JvmOverloads
        fun start(port: Int, appId: String, secret: String, dataJson: String? = null): FakeServer =
            FakeServer(appId, secret, port, dataJson ?: FakeServer::class.java.getResource("data.json")!!.readText())

        /** Args: [port] [appId secret]; appId/secret default to api_app_id/api_secret in src/main/res/values/strings.xml. */
        @JvmStatic
        fun main(args: Array<String>) {
            val strings = File("src/main/res/values/strings.xml").takeIf { it.exists() }?.readText().orEmpty()
            fun res(name: String) = Regex("<string name=\"$name\">([^<]*)</string>").find(strings)?.groupValues?.get(1)
            val appId = args.getOrNull(1) ?: res("api_app_id")
            val secret = args.getOrNull(2) ?: res("api_secret")
            if (appId == null || secret == null) {
                System.err.println("usage: FakeServer [port] [appId secret] (or api_app_id/api_secret in src/main/res/values/strings.xml)")
                return
            }
            println(start(args.getOrNull(0)?.toInt() ?: 0, appId, secret).port)
        }
    }
}
