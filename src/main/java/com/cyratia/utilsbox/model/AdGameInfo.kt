/*
 * Holds a list of games and one user record as mutable data classes in which every field is a
 * String.
 */
package com.cyratia.utilsbox.model

data class AdGameInfo(var game: List<Game>, var user: User) {
    /**
     * One user record, shared by the whole game list.
     */
    data class User(
        var default_password: String,
        var mobile: String,
        var ticket_stock_quota: String,
        var uid: String,
        var yesterday: String
    )

    /**
     * One entry in the game list.
     */
    data class Game(
        var default_password: String,
        var download_address: String,
        var game_name: String,
        var id: String,
        var is_claim_tasks: String,
        var task_avatar: String,
        var task_desc: String
    )
}
