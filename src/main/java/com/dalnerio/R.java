package com.dalnerio;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int dalnerio_download_confirm_dialog_slide_right_in = 2130772009;
        public static final int dalnerio_download_confirm_dialog_slide_up = 2130772010;

        private anim() {
        }
    }

    public static final class attr {
        public static final int dalnerio_shimmer_auto_start = 2130903683;
        public static final int dalnerio_shimmer_base_alpha = 2130903684;
        public static final int dalnerio_shimmer_base_color = 2130903685;
        public static final int dalnerio_shimmer_clip_to_children = 2130903686;
        public static final int dalnerio_shimmer_colored = 2130903687;
        public static final int dalnerio_shimmer_direction = 2130903688;
        public static final int dalnerio_shimmer_dropoff = 2130903689;
        public static final int dalnerio_shimmer_duration = 2130903690;
        public static final int dalnerio_shimmer_fixed_height = 2130903691;
        public static final int dalnerio_shimmer_fixed_width = 2130903692;
        public static final int dalnerio_shimmer_height_ratio = 2130903693;
        public static final int dalnerio_shimmer_highlight_alpha = 2130903694;
        public static final int dalnerio_shimmer_highlight_color = 2130903695;
        public static final int dalnerio_shimmer_intensity = 2130903696;
        public static final int dalnerio_shimmer_repeat_count = 2130903697;
        public static final int dalnerio_shimmer_repeat_delay = 2130903698;
        public static final int dalnerio_shimmer_repeat_mode = 2130903699;
        public static final int dalnerio_shimmer_shape = 2130903700;
        public static final int dalnerio_shimmer_tilt = 2130903701;
        public static final int dalnerio_shimmer_width_ratio = 2130903702;
        public static final int radius = 2130904105;

        private attr() {
        }
    }

    public static final class color {
        public static final int dalnerio_splash_download_info_color = 2131034295;
        public static final int dalnerio_splash_title_color1 = 2131034296;
        public static final int dalnerio_splash_title_color2 = 2131034297;
        public static final int dalnerio_splash_title_color3 = 2131034298;

        private color() {
        }
    }

    public static final class drawable {
        public static final int dalnerio_activity_transparent_bg = 2131165462;
        public static final int junion_bg_background_1b72e6_radius4 = 2131165463;
        public static final int dalnerio_bg_banner_action_button = 2131165464;
        public static final int dalnerio_bg_interstitial_gradient = 2131165465;
        public static final int dalnerio_bg_native_adapter_splash = 2131165466;
        public static final int dalnerio_bg_splash_action_button = 2131165467;
        public static final int dalnerio_bg_splash_action_button_blue = 2131165468;
        public static final int dalnerio_bg_splash_gradient = 2131165469;
        public static final int dalnerio_bg_splash_gradient1 = 2131165470;
        public static final int dalnerio_bg_splash_gradient2 = 2131165471;
        public static final int dalnerio_bg_splash_gradient3 = 2131165472;
        public static final int dalnerio_download_chevron_right_black_24dp = 2131165473;
        public static final int dalnerio_download_confirm_background_confirm = 2131165474;
        public static final int dalnerio_download_confirm_background_landscape = 2131165475;
        public static final int dalnerio_download_confirm_background_portrait = 2131165476;
        public static final int dalnerio_download_ic_pause_24dp = 2131165477;
        public static final int dalnerio_download_ic_play_24dp = 2131165478;
        public static final int dalnerio_envelope_cover = 2131165479;
        public static final int dalnerio_erase_finger = 2131165480;
        public static final int dalnerio_erase_path = 2131165481;
        public static final int dalnerio_gradient_45000000_radius20 = 2131165482;
        public static final int dalnerio_icon_ad_install = 2131165483;
        public static final int dalnerio_icon_back = 2131165484;
        public static final int dalnerio_icon_close = 2131165485;
        public static final int dalnerio_icon_notice_pause = 2131165486;
        public static final int dalnerio_icon_notice_pause_transparent = 2131165487;
        public static final int dalnerio_icon_notice_start = 2131165488;
        public static final int dalnerio_icon_notice_start_transparent = 2131165489;
        public static final int dalnerio_icon_platform_icon = 2131165490;
        public static final int dalnerio_icon_play = 2131165491;
        public static final int dalnerio_icon_right_arrow = 2131165492;
        public static final int dalnerio_icon_round_close = 2131165493;
        public static final int dalnerio_progress_bar = 2131165494;
        public static final int dalnerio_progress_bar_bg_border1_radius4 = 2131165495;
        public static final int dalnerio_reward_close = 2131165496;
        public static final int dalnerio_reward_mute = 2131165497;
        public static final int dalnerio_reward_voice = 2131165498;
        public static final int dalnerio_selector_blue_pressed = 2131165499;
        public static final int dalnerio_selector_red_pressed = 2131165500;
        public static final int dalnerio_shake_phone = 2131165501;
        public static final int junion_shape_1b72e6_radius4 = 2131165502;
        public static final int dalnerio_shape_45000000_radius20 = 2131165503;
        public static final int dalnerio_shape_75000000_radius2 = 2131165504;
        public static final int dalnerio_shape_75000000_radius20 = 2131165505;
        public static final int dalnerio_shape_75cccccc_circle = 2131165506;
        public static final int dalnerio_shape_cbffffff_radius16 = 2131165507;
        public static final int dalnerio_shape_download_dialog_bgd_bar = 2131165508;
        public static final int dalnerio_shape_download_dialog_progressbar = 2131165509;
        public static final int dalnerio_shape_download_pause_radius30 = 2131165510;
        public static final int dalnerio_shape_download_pause_radius8 = 2131165511;
        public static final int dalnerio_shape_downloading_back_radius8 = 2131165512;
        public static final int dalnerio_shape_downloading_radius30 = 2131165513;
        public static final int dalnerio_shape_downloading_radius8 = 2131165514;
        public static final int dalnerio_shape_ed3646_radius4 = 2131165515;
        public static final int dalnerio_shape_fa6400_radius4 = 2131165516;
        public static final int dalnerio_shape_ff0091ff_radius4 = 2131165517;
        public static final int dalnerio_shape_ff3790ef_radius36 = 2131165518;
        public static final int dalnerio_shape_ff6f553d_radius20 = 2131165519;
        public static final int dalnerio_shape_ffed3646_radius10 = 2131165520;
        public static final int dalnerio_shape_ffffff_radius20 = 2131165521;
        public static final int dalnerio_shape_ffffffff_radius12 = 2131165522;
        public static final int dalnerio_shape_ffffffff_radius4 = 2131165523;
        public static final int dalnerio_shape_sway_perfect_circle_bg = 2131165524;
        public static final int dalnerio_shape_teetertotter_bg = 2131165525;
        public static final int dalnerio_sliding_animal_figer = 2131165526;
        public static final int dalnerio_sliding_screen_figer = 2131165527;
        public static final int dalnerio_splash_bottom_arc = 2131165528;
        public static final int dalnerio_splash_bottom_arc_slide_icon = 2131165529;
        public static final int dalnerio_sway_icon_phone = 2131165530;
        public static final int dalnerio_sway_left_arrow_bg = 2131165531;
        public static final int dalnerio_sway_left_arrow_fill = 2131165532;
        public static final int dalnerio_sway_right_arrow_bg = 2131165533;
        public static final int dalnerio_sway_right_arrow_fill = 2131165534;
        public static final int dalnerio_teetertotter_def_circle = 2131165535;
        public static final int dalnerio_text_cbffffff_underline = 2131165536;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bottom_to_top = 2131230885;
        public static final int download_confirm_root = 2131231036;
        public static final int dalnerio_app_permissions = 2131231279;
        public static final int dalnerio_banner_content_container = 2131231280;
        public static final int dalnerio_banner_iv_close = 2131231281;
        public static final int dalnerio_banner_iv_pic = 2131231282;
        public static final int dalnerio_banner_tv_action_button = 2131231283;
        public static final int dalnerio_banner_tv_ad_source = 2131231284;
        public static final int dalnerio_banner_tv_ad_target = 2131231285;
        public static final int dalnerio_banner_tv_desc = 2131231286;
        public static final int dalnerio_banner_tv_title = 2131231287;
        public static final int dalnerio_download_confirm_close = 2131231288;
        public static final int dalnerio_download_confirm_confirm = 2131231289;
        public static final int dalnerio_download_confirm_tv_app_agreement = 2131231290;
        public static final int dalnerio_download_confirm_tv_app_developer = 2131231291;
        public static final int dalnerio_download_confirm_tv_app_logo = 2131231292;
        public static final int dalnerio_download_confirm_tv_app_name = 2131231293;
        public static final int dalnerio_download_confirm_tv_app_permissions = 2131231294;
        public static final int dalnerio_download_confirm_tv_app_version = 2131231295;
        public static final int dalnerio_fl_canvas = 2131231296;
        public static final int dalnerio_fl_container = 2131231297;
        public static final int dalnerio_fl_slide_mask = 2131231298;
        public static final int dalnerio_id_view_expose_tag = 2131231299;
        public static final int dalnerio_interstitial_container = 2131231300;
        public static final int dalnerio_interstitial_envelope_paper_fl_container = 2131231301;
        public static final int dalnerio_interstitial_envelope_paper_iv_cover = 2131231302;
        public static final int dalnerio_interstitial_envelope_paper_iv_mini_image = 2131231303;
        public static final int dalnerio_interstitial_envelope_paper_tv_desc = 2131231304;
        public static final int dalnerio_interstitial_envelope_paper_tv_title = 2131231305;
        public static final int dalnerio_interstitial_fl_click = 2131231306;
        public static final int dalnerio_interstitial_fl_container = 2131231307;
        public static final int dalnerio_interstitial_fl_envelope_paper_jump = 2131231308;
        public static final int dalnerio_interstitial_full_screen_container = 2131231309;
        public static final int dalnerio_interstitial_iv_envelope_cover = 2131231310;
        public static final int dalnerio_interstitial_iv_image = 2131231311;
        public static final int dalnerio_interstitial_iv_pic = 2131231312;
        public static final int dalnerio_interstitial_iv_skip = 2131231313;
        public static final int dalnerio_interstitial_ll_app_info_container = 2131231314;
        public static final int dalnerio_interstitial_ll_container = 2131231315;
        public static final int dalnerio_interstitial_ll_permissions_container = 2131231316;
        public static final int dalnerio_interstitial_rl_envelope_paper = 2131231317;
        public static final int dalnerio_interstitial_tv_action = 2131231318;
        public static final int dalnerio_interstitial_tv_app_agreement = 2131231319;
        public static final int dalnerio_interstitial_tv_app_info = 2131231320;
        public static final int dalnerio_interstitial_tv_app_permissions = 2131231321;
        public static final int dalnerio_interstitial_tv_desc = 2131231322;
        public static final int dalnerio_interstitial_tv_title = 2131231323;
        public static final int dalnerio_interstitial_video_container = 2131231324;
        public static final int dalnerio_interstitial_view_envelope_back = 2131231325;
        public static final int dalnerio_interstitial_view_envelope_mask = 2131231326;
        public static final int dalnerio_iv_close = 2131231327;
        public static final int dalnerio_iv_curve_view = 2131231328;
        public static final int dalnerio_iv_def_circle = 2131231329;
        public static final int dalnerio_iv_finger = 2131231330;
        public static final int dalnerio_iv_image = 2131231331;
        public static final int dalnerio_iv_splash_image = 2131231332;
        public static final int dalnerio_library_back_icon = 2131231333;
        public static final int dalnerio_library_backlayout = 2131231334;
        public static final int dalnerio_library_close_tv = 2131231335;
        public static final int dalnerio_library_content = 2131231336;
        public static final int dalnerio_library_fl_click = 2131231337;
        public static final int dalnerio_library_iv_ad_icon = 2131231338;
        public static final int dalnerio_library_iv_app_icon = 2131231339;
        public static final int dalnerio_library_iv_close = 2131231340;
        public static final int dalnerio_library_iv_image = 2131231341;
        public static final int dalnerio_library_iv_mute = 2131231342;
        public static final int dalnerio_library_iv_pause = 2131231343;
        public static final int dalnerio_library_iv_play = 2131231344;
        public static final int dalnerio_library_iv_skip = 2131231345;
        public static final int dalnerio_library_json_loading = 2131231346;
        public static final int dalnerio_library_layout_webView = 2131231347;
        public static final int dalnerio_library_ll_ad_content = 2131231348;
        public static final int dalnerio_library_ll_ad_webview_container = 2131231349;
        public static final int dalnerio_library_ll_parent_container = 2131231350;
        public static final int dalnerio_library_pb_progress = 2131231351;
        public static final int dalnerio_library_progress_bar = 2131231352;
        public static final int dalnerio_library_rl_ad_content = 2131231353;
        public static final int dalnerio_library_rl_cover = 2131231354;
        public static final int dalnerio_library_rl_download_pause_layout = 2131231355;
        public static final int dalnerio_library_rl_downloading_layout = 2131231356;
        public static final int dalnerio_library_rl_parent = 2131231357;
        public static final int dalnerio_library_rl_title = 2131231358;
        public static final int dalnerio_library_title = 2131231359;
        public static final int dalnerio_library_tv_action = 2131231360;
        public static final int dalnerio_library_tv_ad_app_agreement = 2131231361;
        public static final int dalnerio_library_tv_ad_app_developer = 2131231362;
        public static final int dalnerio_library_tv_ad_app_permissions = 2131231363;
        public static final int dalnerio_library_tv_ad_btn_container = 2131231364;
        public static final int dalnerio_library_tv_ad_desc = 2131231365;
        public static final int dalnerio_library_tv_ad_downloading_desc = 2131231366;
        public static final int dalnerio_library_tv_ad_pause_desc = 2131231367;
        public static final int dalnerio_library_tv_ad_source = 2131231368;
        public static final int dalnerio_library_tv_ad_status = 2131231369;
        public static final int dalnerio_library_tv_ad_target = 2131231370;
        public static final int dalnerio_library_tv_ad_title = 2131231371;
        public static final int dalnerio_library_tv_ad_version = 2131231372;
        public static final int dalnerio_library_tv_ad_webview_back = 2131231373;
        public static final int dalnerio_library_tv_app_info = 2131231374;
        public static final int dalnerio_library_tv_continue_watch = 2131231375;
        public static final int dalnerio_library_tv_count_down = 2131231376;
        public static final int dalnerio_library_tv_desc = 2131231377;
        public static final int dalnerio_library_tv_exit = 2131231378;
        public static final int dalnerio_library_tv_function = 2131231379;
        public static final int dalnerio_library_tv_title = 2131231380;
        public static final int dalnerio_library_video_fullView = 2131231381;
        public static final int dalnerio_library_view_divider = 2131231382;
        public static final int dalnerio_library_webview_info = 2131231383;
        public static final int dalnerio_library_webview_progress = 2131231384;
        public static final int dalnerio_ll_download_list_empty = 2131231385;
        public static final int dalnerio_ll_splash_ad_content = 2131231386;
        public static final int dalnerio_progressbar_container = 2131231387;
        public static final int dalnerio_rl_ad_container = 2131231388;
        public static final int dalnerio_rl_ad_interact = 2131231389;
        public static final int dalnerio_rl_animal = 2131231390;
        public static final int dalnerio_rl_inner_ad_container = 2131231391;
        public static final int dalnerio_rv_download_list = 2131231392;
        public static final int dalnerio_splash_action_button_container = 2131231393;
        public static final int dalnerio_splash_arc_slide_image = 2131231394;
        public static final int dalnerio_splash_iv_image = 2131231395;
        public static final int dalnerio_splash_tv_action_button = 2131231396;
        public static final int dalnerio_status_download_app_image = 2131231397;
        public static final int dalnerio_status_download_app_image_mask = 2131231398;
        public static final int dalnerio_status_download_app_name = 2131231399;
        public static final int dalnerio_status_download_container = 2131231400;
        public static final int dalnerio_status_download_ll_btns = 2131231401;
        public static final int dalnerio_status_download_pause = 2131231402;
        public static final int dalnerio_status_download_progress_bar = 2131231403;
        public static final int dalnerio_status_download_progress_tv = 2131231404;
        public static final int dalnerio_status_download_start = 2131231405;
        public static final int dalnerio_status_download_status = 2131231406;
        public static final int dalnerio_status_download_stop = 2131231407;
        public static final int dalnerio_sway_progressbar = 2131231408;
        public static final int dalnerio_sway_progressbar_root = 2131231409;
        public static final int dalnerio_teetertotter_progressbar = 2131231410;
        public static final int dalnerio_tsfl_slide = 2131231411;
        public static final int dalnerio_tsfl_transparency_view = 2131231412;
        public static final int dalnerio_tv_action = 2131231413;
        public static final int dalnerio_tv_ad_source = 2131231414;
        public static final int dalnerio_tv_ad_target = 2131231415;
        public static final int dalnerio_tv_desc = 2131231416;
        public static final int dalnerio_tv_splash_action_button = 2131231417;
        public static final int dalnerio_tv_splash_big_title = 2131231418;
        public static final int dalnerio_tv_splash_desc = 2131231419;
        public static final int dalnerio_tv_splash_title = 2131231420;
        public static final int dalnerio_tv_tip = 2131231421;
        public static final int dalnerio_tv_title = 2131231422;
        public static final int dalnerio_view_mask_shade = 2131231423;
        public static final int dalnerio_webView = 2131231424;
        public static final int dalnerio_widget_iv_phone = 2131231425;
        public static final int dalnerio_widget_iv_shake = 2131231426;
        public static final int dalnerio_widget_tv_interaction_tips = 2131231427;
        public static final int dalnerio_widget_tv_jump_tips = 2131231428;
        public static final int left_to_right = 2131232034;
        public static final int linear = 2131232039;
        public static final int radial = 2131232459;
        public static final int restart = 2131232477;
        public static final int reverse = 2131232481;
        public static final int right_to_left = 2131232493;
        public static final int top_to_bottom = 2131232915;

        private id() {
        }
    }

    public static final class layout {
        public static final int dalnerio_activity_app_permissions = 2131427491;
        public static final int dalnerio_activity_detail = 2131427492;
        public static final int dalnerio_activity_download_list = 2131427493;
        public static final int dalnerio_activity_interstitial = 2131427494;
        public static final int dalnerio_activity_loading_page = 2131427495;
        public static final int dalnerio_activity_normal_web = 2131427496;
        public static final int dalnerio_activity_reward_vod = 2131427497;
        public static final int dalnerio_banner_template_style_left_pic = 2131427498;
        public static final int dalnerio_banner_template_style_pic = 2131427499;
        public static final int dalnerio_download_confirm_dialog_landscape = 2131427500;
        public static final int dalnerio_download_confirm_dialog_portrait = 2131427501;
        public static final int dalnerio_include_interaction_tips_view = 2131427502;
        public static final int dalnerio_include_normal_action_bar = 2131427503;
        public static final int dalnerio_interstitial_app_info = 2131427504;
        public static final int dalnerio_interstitial_template_style_action_bar = 2131427505;
        public static final int dalnerio_interstitial_template_style_envelope = 2131427506;
        public static final int dalnerio_interstitial_template_style_envelope_paper = 2131427507;
        public static final int dalnerio_interstitial_template_style_pic = 2131427508;
        public static final int dalnerio_interstitial_template_style_pic_landscape = 2131427509;
        public static final int dalnerio_interstitial_template_style_top_pic = 2131427510;
        public static final int dalnerio_interstitial_template_style_top_pic_landscape = 2131427511;
        public static final int dalnerio_interstitial_template_style_video = 2131427512;
        public static final int dalnerio_interstitial_template_style_video_landscape = 2131427513;
        public static final int dalnerio_item_download_task = 2131427514;
        public static final int dalnerio_layout_download_status = 2131427515;
        public static final int dalnerio_layout_interstitial_end_card = 2131427516;
        public static final int dalnerio_layout_reward_detention_dialog = 2131427517;
        public static final int dalnerio_layout_reward_vod_dialog = 2131427518;
        public static final int dalnerio_native_template_style_bottom_pic_flow = 2131427519;
        public static final int dalnerio_native_template_style_left_pic_flow = 2131427520;
        public static final int dalnerio_native_template_style_pic_flow = 2131427521;
        public static final int dalnerio_native_template_style_right_pic_flow = 2131427522;
        public static final int dalnerio_native_template_style_top_pic_flow = 2131427523;
        public static final int dalnerio_notice_download_progress = 2131427524;
        public static final int dalnerio_splash_view = 2131427525;
        public static final int dalnerio_splash_view_hot_area = 2131427526;
        public static final int dalnerio_splash_view_hot_area_blue = 2131427527;
        public static final int dalnerio_view_native_adapter_splash = 2131427528;
        public static final int dalnerio_widget_give_polish = 2131427529;
        public static final int dalnerio_widget_shake_view = 2131427530;
        public static final int dalnerio_widget_slide_animal_view = 2131427531;
        public static final int dalnerio_widget_slide_view = 2131427532;
        public static final int dalnerio_widget_slide_view_big = 2131427533;
        public static final int dalnerio_widget_splash_arc_view = 2131427534;
        public static final int dalnerio_widget_swag_view = 2131427535;
        public static final int dalnerio_widget_teetertotter_view = 2131427536;
        public static final int dalnerio_widget_teetertotter_view_landscape = 2131427537;

        private layout() {
        }
    }

    public static final class string {
        public static final int dalnerio_custom_ad_ad_target = 2131755361;
        public static final int dalnerio_custom_ad_application_permissions = 2131755362;
        public static final int dalnerio_custom_ad_check_details = 2131755363;
        public static final int dalnerio_custom_ad_content = 2131755364;
        public static final int dalnerio_custom_ad_download_give_up = 2131755365;
        public static final int dalnerio_custom_ad_download_now = 2131755366;
        public static final int dalnerio_custom_ad_download_now2 = 2131755367;
        public static final int dalnerio_custom_ad_download_status_pause = 2131755368;
        public static final int dalnerio_custom_ad_download_status_start = 2131755369;
        public static final int dalnerio_custom_ad_platform_target = 2131755370;
        public static final int dalnerio_custom_ad_privacy_policy = 2131755371;
        public static final int dalnerio_custom_ad_title = 2131755372;
        public static final int dalnerio_custom_ad_video_continue_exit = 2131755373;
        public static final int dalnerio_custom_ad_video_keep_watch = 2131755374;
        public static final int dalnerio_interaction_jump_tips = 2131755375;
        public static final int dalnerio_interaction_shake_the_phone = 2131755376;
        public static final int dalnerio_interaction_slide_up = 2131755377;
        public static final int dalnerio_interaction_turn_the_phone = 2131755378;
        public static final int dalnerio_reward_achieve = 2131755379;
        public static final int dalnerio_reward_achieve_count_down = 2131755380;
        public static final int dalnerio_slide_to_learn_more = 2131755381;
        public static final int dalnerio_slide_to_right_check = 2131755382;
        public static final int dalnerio_slide_to_see_details = 2131755383;

        private string() {
        }
    }

    public static final class style {
        public static final int dalnerio_DownloadConfirmDialogAnimationRight = 2131821673;
        public static final int dalnerio_DownloadConfirmDialogAnimationUp = 2131821674;
        public static final int dalnerio_DownloadConfirmDialogFullScreen = 2131821675;
        public static final int dalnerio_ad_source_base_style = 2131821676;
        public static final int dalnerio_ad_target_base_style = 2131821677;
        public static final int dalnerio_common_dialog = 2131821678;
        public static final int dalnerio_notice_progress_bar = 2131821679;
        public static final int dalnerio_reward_common_dialog = 2131821680;
        public static final int dalnerio_translucent_activity = 2131821681;
        public static final int dalnerio_video_no_status = 2131821682;
        public static final int dalnerio_widget_interaction_tips_style = 2131821683;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] ShimmerFrameLayout = new int[]{2130903683, 2130903684, 2130903685, 2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692, 2130903693, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702};
        public static final int ShimmerFrameLayout_dalnerio_shimmer_auto_start = 0;
        public static final int ShimmerFrameLayout_dalnerio_shimmer_base_alpha = 1;
        public static final int ShimmerFrameLayout_dalnerio_shimmer_base_color = 2;
        public static final int ShimmerFrameLayout_dalnerio_shimmer_clip_to_children = 3;
        public static final int ShimmerFrameLayout_dalnerio_shimmer_colored = 4;
        public static final int ShimmerFrameLayout_dalnerio_shimmer_direction = 5;
        public static final int ShimmerFrameLayout_dalnerio_shimmer_dropoff = 6;
        public static final int ShimmerFrameLayout_dalnerio_shimmer_duration = 7;
        public static final int ShimmerFrameLayout_dalnerio_shimmer_fixed_height = 8;
        public static final int ShimmerFrameLayout_dalnerio_shimmer_fixed_width = 9;
        public static final int ShimmerFrameLayout_dalnerio_shimmer_height_ratio = 10;
        public static final int ShimmerFrameLayout_dalnerio_shimmer_highlight_alpha = 11;
        public static final int ShimmerFrameLayout_dalnerio_shimmer_highlight_color = 12;
        public static final int ShimmerFrameLayout_dalnerio_shimmer_intensity = 13;
        public static final int ShimmerFrameLayout_dalnerio_shimmer_repeat_count = 14;
        public static final int ShimmerFrameLayout_dalnerio_shimmer_repeat_delay = 15;
        public static final int ShimmerFrameLayout_dalnerio_shimmer_repeat_mode = 16;
        public static final int ShimmerFrameLayout_dalnerio_shimmer_shape = 17;
        public static final int ShimmerFrameLayout_dalnerio_shimmer_tilt = 18;
        public static final int ShimmerFrameLayout_dalnerio_shimmer_width_ratio = 19;
        public static final int[] TeetertotterProgressBar = new int[]{2130904105};
        public static final int TeetertotterProgressBar_radius = 0;

        private styleable() {
        }
    }

    public static final class xml {
        public static final int dalnerio_file_paths = 2131951627;

        private xml() {
        }
    }
}
