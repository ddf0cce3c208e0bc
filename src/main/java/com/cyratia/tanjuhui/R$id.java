/*
 * Holds the integer IDs that tag views in this package's layouts, one static final int per name.
 * Code passes these values to findViewById, or compares them with View.getId(), to pick out a
 * widget. Every value shares the 0x7f08 prefix, and values rise with the names in ASCII order.
 */
package com.cyratia.tanjuhui;

public final class R$id {
  /**
   * 0x7f080015 reads as package 0x7f, type byte 0x08 and entry 0x0015, which is 21. Since every ID
   * here shares the prefix, only the low 16 bits separate them.
   */
  public static final int about=0x7f080015;

  public static final int ad_view_timer=0x7f080051;

  public static final int all_order=0x7f080059;

  public static final int attestation=0x7f080062;

  public static final int b1=0x7f080067;

  public static final int b2=0x7f080068;

  public static final int b_t_w=0x7f080069;

  public static final int banner=0x7f08006c;

  public static final int bt1=0x7f0800ab;

  public static final int bt2=0x7f0800ac;

  /**
   * Names are case-sensitive and sorted by ASCII code. So btMessage (0x7f0800ad) falls after bt2
   * and before btOrder1, and bt_cun follows btOrder5 because the underscore's code, 95, is higher
   * than any capital letter's.
   */
  public static final int btMessage=0x7f0800ad;

  public static final int btOrder1=0x7f0800ae;

  public static final int btOrder2=0x7f0800af;

  public static final int btOrder3=0x7f0800b0;

  public static final int btOrder4=0x7f0800b1;

  /**
   * Each field is a static final int set from a constant, so javac copies the value into every
   * class that reads it. If a value here changes, those classes must be recompiled or they keep
   * the old number.
   */
  public static final int btOrder5=0x7f0800b2;

  public static final int bt_cun=0x7f0800b3;

  public static final int button=0x7f0800b9;

  public static final int button_layout=0x7f0800bd;

  public static final int c=0x7f0800c4;

  public static final int c_t_t=0x7f0800c5;

  public static final int cache_size=0x7f0800c7;

  /**
   * cancelBtn and cancel_btn are separate constants, 0x7f0800c9 and 0x7f0800cb. A view tagged with
   * one is not found by looking up the other.
   */
  public static final int cancelBtn=0x7f0800c9;

  public static final int cancel_btn=0x7f0800cb;

  public static final int cancel_line=0x7f0800cd;

  public static final int change_password=0x7f0800dc;

  public static final int check=0x7f0800dd;

  public static final int circle_progress=0x7f0800e7;

  public static final int close=0x7f0800ef;

  public static final int closeBtn=0x7f0800f0;

  public static final int community_btn_group=0x7f0800fd;

  public static final int confirm=0x7f0800ff;

  public static final int confirmBtn=0x7f080100;

  public static final int content=0x7f080104;

  public static final int conversation_btn_group=0x7f08010d;

  public static final int cv1=0x7f080116;

  public static final int cv2=0x7f080117;

  public static final int day=0x7f08011b;

  public static final int df_text=0x7f080129;

  public static final int do_mission=0x7f080132;

  public static final int do_tasks=0x7f080133;

  public static final int download=0x7f080135;

  public static final int dui_h=0x7f080148;

  public static final int editeText=0x7f080150;

  public static final int empty_g=0x7f080154;

  public static final int empty_layout=0x7f080155;

  public static final int error_tips=0x7f08015c;

  public static final int exchange=0x7f08015d;

  public static final int finalTaskIv=0x7f080168;

  /**
   * findViewById searches the calling view's subtree and returns the first match. If this ID
   * appears twice in one hierarchy, the lookup returns only one of the two views.
   */
  public static final int fragment=0x7f080178;

  public static final int getAll=0x7f08017e;

  public static final int go_to_edit=0x7f080182;

  public static final int go_to_login=0x7f080183;

  public static final int goods_group=0x7f080185;

  public static final int goods_icon=0x7f080186;

  public static final int group=0x7f08018a;

  public static final int hh=0x7f0801ae;

  public static final int i_back=0x7f0801b6;

  public static final int i_right=0x7f0801b7;

  public static final int i_title=0x7f0801b8;

  /**
   * image, image1 to image4, imageBar, imageView, image_un and image_view run in sequence from
   * 0x7f0801d6 to 0x7f0801de. Digits sort before capitals, and capitals sort before the
   * underscore.
   */
  public static final int image=0x7f0801d6;

  public static final int image1=0x7f0801d7;

  public static final int image2=0x7f0801d8;

  public static final int image3=0x7f0801d9;

  public static final int image4=0x7f0801da;

  public static final int imageBar=0x7f0801db;

  public static final int imageView=0x7f0801dc;

  public static final int image_un=0x7f0801dd;

  public static final int image_view=0x7f0801de;

  public static final int img=0x7f0801e4;

  public static final int in_task=0x7f0801ef;

  public static final int included=0x7f0801f0;

  public static final int integral=0x7f0801f2;

  public static final int integral_detail=0x7f0801f3;

  public static final int invite_friend=0x7f0801f5;

  public static final int iv_close=0x7f0801fe;

  public static final int iv_exit=0x7f0801ff;

  public static final int j1=0x7f080207;

  public static final int ji_fen_inlet=0x7f08020c;

  public static final int l1=0x7f08050b;

  public static final int l2=0x7f08050c;

  public static final int layout=0x7f08050e;

  public static final int layout1=0x7f08050f;

  public static final int layout2=0x7f080510;

  public static final int layout3=0x7f080511;

  public static final int layout4=0x7f080512;

  public static final int linearLayout=0x7f080528;

  public static final int link_address=0x7f080529;

  public static final int link_help=0x7f08052a;

  public static final int link_service=0x7f08052b;

  public static final int load_more=0x7f080531;

  public static final int log_fragment=0x7f080534;

  public static final int log_off=0x7f080535;

  public static final int log_on=0x7f080536;

  public static final int log_on_change=0x7f080537;

  /**
   * mScrollView (0x7f080539) comes before main_navigation_bar (0x7f08053b) because capital S (83)
   * precedes lowercase a (97).
   */
  public static final int mScrollView=0x7f080539;

  public static final int main_navigation_bar=0x7f08053b;

  public static final int mall_goods=0x7f08053c;

  public static final int mall_search=0x7f08053d;

  public static final int marquee1=0x7f08053e;

  public static final int marquee1_layout=0x7f08053f;

  public static final int messageTv=0x7f0805fd;

  public static final int myTabLayout=0x7f080623;

  public static final int myself_btn_group=0x7f080624;

  public static final int n_1=0x7f080625;

  public static final int n_2=0x7f080626;

  public static final int n_3=0x7f080627;

  public static final int name=0x7f080628;

  public static final int name_layout=0x7f080629;

  public static final int no_log_on=0x7f08064c;

  public static final int notes=0x7f080650;

  public static final int number=0x7f08065c;

  public static final int numberForDay=0x7f08065d;

  public static final int paddingView=0x7f080690;

  public static final int passwordEt=0x7f080696;

  public static final int pb_number=0x7f08069a;

  /**
   * The ten peiE constants run in sequence from 0x7f08069c to 0x7f0806a5. peiERecycler and
   * peiERecyclerC are two distinct adjacent values, not aliases.
   */
  public static final int peiEExchange=0x7f08069c;

  public static final int peiEGroup=0x7f08069d;

  public static final int peiEImg=0x7f08069e;

  public static final int peiEJL=0x7f08069f;

  public static final int peiEMore=0x7f0806a0;

  public static final int peiEName=0x7f0806a1;

  public static final int peiERecycler=0x7f0806a2;

  public static final int peiERecyclerC=0x7f0806a3;

  public static final int peiETime=0x7f0806a4;

  public static final int peiETips=0x7f0806a5;

  public static final int phone=0x7f0806a7;

  public static final int progress=0x7f0806ae;

  public static final int progressBar=0x7f0806af;

  public static final int progressItemLl=0x7f0806b0;

  public static final int progress_group=0x7f0806b4;

  public static final int progress_text=0x7f0806b6;

  public static final int property_detail=0x7f0806b7;

  public static final int r1=0x7f0806c9;

  public static final int r_v=0x7f0806ca;

  public static final int rbGroup=0x7f0806cf;

  public static final int rbLeft=0x7f0806d0;

  public static final int rbRight=0x7f0806d1;

  public static final int recycler=0x7f0806d7;

  public static final int recycling=0x7f0806d9;

  public static final int refresh=0x7f0806da;

  public static final int rt1=0x7f0806fd;

  public static final int rt2=0x7f0806fe;

  public static final int secure=0x7f08071a;

  public static final int see_more=0x7f08071b;

  public static final int sendCode=0x7f080720;

  public static final int setting=0x7f080722;

  public static final int smart_layout=0x7f080768;

  public static final int splashLY=0x7f080772;

  public static final int status=0x7f080792;

  public static final int step_number=0x7f080794;

  public static final int step_text=0x7f080795;

  public static final int step_tips=0x7f080796;

  public static final int step_tips2=0x7f080797;

  /**
   * These are constant expressions, so they can be used as case labels in a switch over
   * View.getId(). Two labels that name the same constant would not compile.
   */
  public static final int sure_btn=0x7f08079f;

  public static final int sure_text=0x7f0807a0;

  public static final int sure_tx=0x7f0807a1;

  public static final int t=0x7f0807a3;

  public static final int t1=0x7f0807a4;

  public static final int t_l=0x7f0807a5;

  public static final int tab_community_icon=0x7f0807a7;

  public static final int tab_conversation_icon=0x7f0807a8;

  public static final int tab_profile_icon=0x7f0807a9;

  public static final int taskProgress=0x7f0807b8;

  public static final int tasking=0x7f0807b9;

  public static final int text=0x7f0807be;

  public static final int text1=0x7f0807bf;

  public static final int text2=0x7f0807c0;

  public static final int time=0x7f080878;

  public static final int timer=0x7f080879;

  public static final int tips=0x7f08087a;

  public static final int tipsTitle=0x7f08087b;

  /**
   * title, titleLayout, titleTv, title_group, title_include and title_tv are six distinct values
   * from 0x7f08087d to 0x7f080886. Because title_tv and titleTv differ only in spelling style,
   * picking the wrong one still compiles but targets another view.
   */
  public static final int title=0x7f08087d;

  public static final int titleLayout=0x7f08087f;

  public static final int titleTv=0x7f080880;

  public static final int title_group=0x7f080883;

  public static final int title_include=0x7f080884;

  public static final int title_tv=0x7f080886;

  public static final int to_c_travel=0x7f080887;

  public static final int to_convert=0x7f080888;

  public static final int top_l=0x7f080890;

  public static final int tt=0x7f0808a3;

  /**
   * tv1 (0x7f0808a4) and tv_1 (0x7f0808ac) are unrelated values. The same holds for tv2 and tv_2.
   */
  public static final int tv1=0x7f0808a4;

  public static final int tv2=0x7f0808a5;

  public static final int tvExchange=0x7f0808a8;

  public static final int tvNumber=0x7f0808a9;

  public static final int tvTips=0x7f0808aa;

  public static final int tv_1=0x7f0808ac;

  public static final int tv_2=0x7f0808ad;

  public static final int tv_ftj=0x7f0808ba;

  public static final int tv_item=0x7f0808bb;

  public static final int tv_tips=0x7f0808bf;

  public static final int tv_update=0x7f0808c2;

  public static final int tv_update_content=0x7f0808c3;

  public static final int tv_version=0x7f0808c4;

  public static final int tx_day=0x7f0808c7;

  public static final int tx_jf=0x7f0808c8;

  public static final int tx_jjf=0x7f0808c9;

  public static final int tx_number=0x7f0808ca;

  public static final int tx_surplus=0x7f0808cb;

  public static final int tx_task_p=0x7f0808cc;

  public static final int tx_time=0x7f0808cd;

  public static final int tx_tips=0x7f0808ce;

  public static final int update=0x7f0808e9;

  public static final int update_title=0x7f0808ea;

  public static final int v1=0x7f0808f0;

  public static final int v2=0x7f0808f1;

  public static final int v3=0x7f0808f2;

  public static final int version=0x7f0808f3;

  public static final int video_player=0x7f0808fa;

  public static final int view=0x7f0808fc;

  public static final int view_details=0x7f0808ff;

  public static final int view_fragment=0x7f080900;

  public static final int vote_detail=0x7f080912;

  public static final int vw1=0x7f080913;

  public static final int vw2=0x7f080914;

  public static final int w_t_b=0x7f080915;

  public static final int warehouse=0x7f080916;

  public static final int watch_now=0x7f080917;

  /**
   * webView and view are separate IDs; the shared letters in their names do not make them related.
   */
  public static final int webView=0x7f080918;

  public static final int wx_layout=0x7f080927;

  public static final int y_h=0x7f08092a;

  /**
   * y_s holds the largest value here, 0x7f08092b, which is entry 2347. The 16-bit entry field
   * limits one type to 65536 entries.
   */
  public static final int y_s=0x7f08092b;

  /**
   * The private constructor blocks instantiation, so the class only holds its static constants.
   */
  private R$id() {}
}
