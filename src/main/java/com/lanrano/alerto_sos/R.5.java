package com.lanrano.alerto_sos;

public final class R {
  public static final class string {
    public static int child_tracking_info_title=0x7f1400da;

    public static int choose_action=0x7f1400db;

    public static int choose_alert_tone_for_emergency_situations=0x7f1400dc;

    public static int choose_circle_type=0x7f1400dd;

    public static int choose_community_type=0x7f1400de;

    public static int choose_how_to_continue=0x7f1400df;

    public static int choose_language=0x7f1400e0;

    public static int circle_features_got_it=0x7f1400e1;

    public static int circle_features_live_desc=0x7f1400e2;

    public static int circle_features_live_title=0x7f1400e3;

    public static int circle_features_navigate_hint=0x7f1400e4;

    public static int circle_features_private_desc=0x7f1400e5;

    public static int circle_features_private_title=0x7f1400e6;

    public static int circle_features_title=0x7f1400e7;

    public static int circle_name=0x7f1400e8;

    public static int circle_not_joined_msg=0x7f1400e9;

    public static int circle_size=0x7f1400ea;

    public static int circler_admin=0x7f1400eb;

    public static int classified_by=0x7f1400ec;

    public static int clear_password=0x7f1400ed;

    public static int close_app=0x7f1400ef;

    public static int close_circle=0x7f1400f0;

    public static int close_description=0x7f1400f1;

    public static int com_google_firebase_crashlytics_mapping_file_id=0x7f1400f4;

    public static int com_google_firebase_crashlytics_version_control_info=0x7f1400f5;

    public static int combo_coupon=0x7f1400f6;

    public static int communities_youre_invited_to=0x7f140109;

    public static int community_act=0x7f14010a;

    public static int community_broadcast_info=0x7f14010b;

    public static int community_call=0x7f14010c;

    public static int community_description=0x7f14010d;

    public static int community_details=0x7f14010e;

    public static int community_group_type=0x7f14010f;

    public static int community_image=0x7f140110;

    public static int community_list=0x7f140111;

    public static int community_name=0x7f140112;

    public static int community_not_joined_msg=0x7f140113;

    public static int community_owner_name=0x7f140114;

    public static int community_owner_no=0x7f140115;

    public static int community_size=0x7f140116;

    public static int community_type=0x7f140117;

    public static int confirm_4_digit_pin=0x7f140118;

    public static int confirm_password=0x7f14011a;

    public static int congratulations=0x7f14011b;

    public static int contact_and_emails=0x7f14011d;

    public static int contact_details=0x7f14011e;

    public static int contact_name=0x7f14011f;

    public static int contact_us_email=0x7f140120;

    public static int contact_us_email_value=0x7f140121;

    public static int contact_us_intro=0x7f140122;

    public static int contact_us_phone=0x7f140123;

    public static int contact_us_phone_value=0x7f140124;

    public static int contact_us_title=0x7f140125;

    public static int contact_us_website=0x7f140126;

    public static int contact_us_website_value=0x7f140127;

    public static int contacts_permission=0x7f140128;

    public static int contacts_permission_desc=0x7f140129;

    public static int continue_mindfully=0x7f14012a;

    public static int continues=0x7f14012b;

    public static int core_service_for_emergency_detection_amp_focus_features=0x7f14012c;

    public static int coupen_code=0x7f14012d;

    public static int courier_no=0x7f14012e;

    public static int create_sub_qr=0x7f14012f;

    public static int created_on=0x7f140130;

    public static int critical=0x7f140131;

    public static int crop_photo_remove_background=0x7f140132;

    public static int current_reminder_of=0x7f140133;

    public static int current_reminder_prefix=0x7f140134;

    public static int current_reminder_suffix=0x7f140135;

    public static int cust_already_added=0x7f140136;

    public static int cust_mob_no=0x7f140137;

    public static int cust_name=0x7f140138;

    public static int custome_message=0x7f140139;

    public static int customer_mobile_no=0x7f14013a;

    public static int customer_name=0x7f14013b;

    public static int customize_your_protection_amp_productivity_settings=0x7f14013c;

    public static int daily_alarm=0x7f14013d;

    public static int data_not_avail=0x7f14013e;

    public static int dealer_retailer=0x7f14013f;

    public static int default_bullet1=0x7f140140;

    public static int default_bullet2=0x7f140141;

    public static int default_qr_scan1=0x7f140145;

    public static int default_qr_scan2=0x7f140146;

    public static int default_time=0x7f140147;

    public static int default_tone=0x7f140148;

    public static int define=0x7f140149;

    public static int delete=0x7f14014b;

    public static int desc_google_icon=0x7f14014c;

    public static int description=0x7f14014d;

    public static int device_info_both_options=0x7f14014f;

    public static int device_info_title=0x7f140150;

    public static int device_shake_detection=0x7f140151;

    public static int devicesecurity=0x7f140152;

    public static int dialog_cancel=0x7f140153;

    public static int dialog_join_create_message=0x7f140154;

    public static int dialog_join_create_title=0x7f140155;

    public static int dialog_ok=0x7f140156;

    public static int disable_feature_path=0x7f140157;

    public static int disable_for_10_minutes=0x7f140158;

    public static int disable_screen_lock=0x7f140159;

    public static int disclaimer=0x7f14015a;

    public static int disclaimer_for_notification_policy_access=0x7f14015b;

    public static int disclaimer_text=0x7f14015c;

    public static int disconnect=0x7f14015d;

    public static int discount_code=0x7f14015e;

    public static int discount_details=0x7f14015f;

    public static int discount_type=0x7f140160;

    public static int dismiss=0x7f140161;

    public static int dispatch_date=0x7f140162;

    public static int distribute_code=0x7f140163;

    public static int distribute_packet=0x7f140164;

    public static int district=0x7f140165;

    public static int do_not_disturb_access_permission=0x7f140166;

    public static int dont_remove=0x7f140167;

    public static int download_failed=0x7f140168;

    public static int download_success=0x7f140169;

    public static int downloading_emergency_contacts=0x7f14016a;

    public static int downloading_registration_details=0x7f14016b;

    public static int dual_camera_recording=0x7f14016d;

    public static int dual_sim_emergency_messaging=0x7f14016e;

    public static int duration=0x7f14016f;

    public static int e_wallet_support=0x7f140170;

    public static int e_wallet_support_new=0x7f140171;

    public static int edit=0x7f140172;

    public static int email_id=0x7f140173;

    public static int emergency=0x7f140174;

    public static int emergency_audio=0x7f140175;

    public static int emergency_call=0x7f140176;

    public static int emergency_call_confirmation=0x7f140177;

    public static int emergency_configuration=0x7f140178;

    public static int emergency_contact=0x7f140179;

    public static int emergency_contact_information=0x7f14017a;

    public static int emergency_contact_not_found=0x7f14017b;

    public static int emergency_contact_share=0x7f14017c;

    public static int emergency_contacts=0x7f14017d;

    public static int emergency_gps_sharing=0x7f14017e;

    public static int emergency_help=0x7f14017f;

    public static int emergency_safety=0x7f140180;

    public static int emergency_siren_sound=0x7f140181;

    public static int emergency_sos_settings=0x7f140182;

    public static int emergency_toll_free_nos=0x7f140183;

    public static int empty_alert_desc_1=0x7f140184;

    public static int empty_alert_desc_2=0x7f140185;

    public static int enable_accessibility_service=0x7f140186;

    public static int enable_accessibility_service_info=0x7f140187;

    public static int enable_accessibility_service_info_url=0x7f140188;

    public static int enable_again_anytime=0x7f140189;

    public static int enable_ble_beacon_scanning=0x7f14018a;

    public static int enable_url_accessibility_service=0x7f14018b;

    public static int eng=0x7f14018c;

    public static int english=0x7f14018d;

    public static int enhanced_accessibility_service_description=0x7f14018e;

    public static int enhanced_security_features=0x7f14018f;

    public static int enter_4_digit_pin=0x7f140190;

    public static int enter_atleast_one_time=0x7f140191;

    public static int enter_both_coupon_and_scratch_codes_to_apply_your_discount=0x7f140192;

    public static int enter_child_name=0x7f140193;

    public static int enter_mobile_number=0x7f140194;

    public static int enter_name=0x7f140195;

    public static int enter_no_of_months=0x7f140196;

    public static int enter_no_of_qr_to_generate=0x7f140197;

    public static int enter_otp=0x7f140198;

    public static int enter_parent=0x7f140199;

    public static int enter_parent_name=0x7f14019a;

    public static int enter_personal_detail=0x7f14019b;

    public static int enter_personal_details=0x7f14019c;

    public static int enter_phone_number=0x7f14019d;

    public static int enter_problem=0x7f14019e;

    public static int enter_security_code=0x7f14019f;

    public static int enter_standard=0x7f1401a0;

    public static int enter_the_otp=0x7f1401a1;

    public static int enter_the_personal_details_that_should_be_displayed_publicly_to_help_others_contact_you_during_an_emergency=0x7f1401a2;

    public static int enter_title=0x7f1401a3;

    public static int enter_user_mobile=0x7f1401a4;

    public static int enter_user_name=0x7f1401a5;

    public static int enter_value=0x7f1401a6;

    public static int enter_vehicle_no=0x7f1401a7;

    public static int enter_your_address=0x7f1401a8;

    public static int enter_your_coupon_code=0x7f1401a9;

    public static int enter_your_email_id=0x7f1401aa;

    public static int enter_your_first_name=0x7f1401ab;

    public static int enter_your_last_name=0x7f1401ac;

    public static int enter_your_parenting_problem=0x7f1401ad;

    public static int enter_your_scratch_code=0x7f1401ae;

    public static int error=0x7f1401af;

    public static int error_address_required=0x7f1401b1;

    public static int error_house_places_required=0x7f1401b2;

    public static int error_item_name_required=0x7f1401b4;

    public static int error_null_person=0x7f1401b5;

    public static int error_qr_generation_failed=0x7f1401b6;

    public static int error_vehicle_no_required=0x7f1401b7;

    public static int expand=0x7f1401f0;

    public static int facebook_app_id=0x7f1401f4;

    public static int facebook_client_token=0x7f1401f5;

    public static int facility_provide_for_personal_safety_mobile_security_child_safety=0x7f1401f6;

    public static int failed_to_delete_media=0x7f1401f7;

    public static int failed_to_send_otp=0x7f1401f8;

    public static int failed_to_verify_otp=0x7f1401f9;

    public static int fake_call=0x7f1401fa;

    public static int family_not_distracted=0x7f1401fb;

    public static int fare_amount=0x7f1401fc;

    public static int feature_activate_siren=0x7f1401fe;

    public static int feature_activate_siren_stolen=0x7f1401ff;

    public static int feature_add_guardians=0x7f140200;

    public static int feature_alarm=0x7f140201;

    public static int feature_app_usage=0x7f140202;

    public static int feature_capture_photo=0x7f140203;

    public static int feature_capture_unknown_photo=0x7f140204;

    public static int feature_create_community_100=0x7f140205;

    public static int feature_emergency_video_recording=0x7f140206;

    public static int feature_general_personal_mobile_child=0x7f140207;

    public static int feature_general_plus_personal_mobile_safety=0x7f140208;

    public static int feature_general_plus_personal_safety=0x7f140209;

    public static int feature_geo_fencing=0x7f14020a;

    public static int feature_join_communities=0x7f14020b;

    public static int feature_list=0x7f14020c;

    public static int feature_location_tracking=0x7f14020d;

    public static int feature_record_surround_sound=0x7f14020e;

    public static int feature_sim_change_alert=0x7f14020f;

    public static int feature_site_management=0x7f140210;

    public static int feature_special_community_contact=0x7f140211;

    public static int feature_track_mobile=0x7f140212;

    public static int feature_whatsapp_control=0x7f140213;

    public static int first_fragment_label=0x7f14021b;

    public static int first_name=0x7f14021c;

    public static int flash_message=0x7f14021d;

    public static int flip=0x7f14021e;

    public static int focus=0x7f14021f;

    public static int focus_=0x7f140220;

    public static int focus_enhancement=0x7f140221;

    public static int focus_short_video_description=0x7f140222;

    public static int followers=0x7f140223;

    public static int for_flat_no=0x7f140224;

    public static int for_open_schooling_facilities=0x7f140225;

    public static int for_other_device=0x7f140226;

    public static int for_this_device=0x7f140227;

    public static int for_vehicle=0x7f140228;

    public static int four_wheeler=0x7f140229;

    public static int free_access=0x7f14022a;

    public static int from_date=0x7f14022b;

    public static int from_location=0x7f14022c;

    public static int front_camera=0x7f14022d;

    public static int gallery=0x7f140234;

    public static int gcm_defaultSenderId=0x7f140236;

    public static int generate=0x7f140237;

    public static int generate_autorickshaw_qr=0x7f140238;

    public static int generate_safety_qr=0x7f140239;

    public static int geofence_transition_invalid_type=0x7f14023d;

    public static int get_coupen_code=0x7f14023e;

    public static int get_discount=0x7f14023f;

    public static int get_discount_code=0x7f140240;

    public static int get_qr=0x7f140241;

    public static int go_home=0x7f140242;

    public static int google_api_key=0x7f140243;

    public static int google_app_id=0x7f140244;

    public static int google_crash_reporting_api_key=0x7f140245;

    public static int google_sign_in=0x7f140249;

    public static int google_storage_bucket=0x7f14024a;

    public static int got_it=0x7f14024b;

    public static int gov_help_lines=0x7f14024c;

    public static int gps_n_tracking=0x7f14024d;

    public static int grant_all=0x7f14024e;

    public static int grant_notification_access=0x7f14024f;

    public static int group_link=0x7f140250;

    public static int group_name=0x7f140251;

    public static int gst=0x7f140252;

    public static int gstin_no=0x7f140253;

    public static int gujarati=0x7f140254;

    public static int header_text=0x7f140255;

    public static int help=0x7f140256;

    public static int help_district=0x7f140257;

    public static int hin=0x7f14025a;

    public static int hindi=0x7f14025b;

    public static int hindi1=0x7f14025c;

    public static int hint_bullet1=0x7f14025d;

    public static int hint_bullet2=0x7f14025e;

    public static int hint_card_title=0x7f14025f;

    public static int hint_enter_house_places=0x7f140260;

    public static int hint_enter_item_name=0x7f140261;

    public static int hint_enter_vehicle_no=0x7f140262;

    public static int hint_full_address=0x7f140263;

    public static int hint_other_details=0x7f140264;

    public static int hold_for_emergency_call=0x7f140265;

    public static int hold_to_record=0x7f140266;

    public static int home_page_customized_menu=0x7f140267;

    public static int home_page_with_bottom_navigation=0x7f140268;

    public static int home_page_with_bottom_navigation_second=0x7f140269;

    public static int home_page_with_button_events=0x7f14026a;

    public static int how_we_use_it=0x7f14026b;

    public static int i_am_safe=0x7f14026c;

    public static int i_card=0x7f14026d;

    public static int icon_english=0x7f14026f;

    public static int icon_gujarati=0x7f140270;

    public static int icon_hindi=0x7f140271;

    public static int icon_marathi=0x7f140272;

    public static int id_token_fmt=0x7f140273;

    public static int image_save_note=0x7f140274;

    public static int images=0x7f140275;

    public static int immediate_response_needed=0x7f140276;

    public static int import_from_excel=0x7f140277;

    public static int in_an_emergency_select_recording_video_from_front_back_or_both_camera=0x7f140278;

    public static int info=0x7f14027b;

    public static int info_1_en=0x7f14027c;

    public static int info_1_gu=0x7f14027d;

    public static int info_1_hi=0x7f14027e;

    public static int info_1_mr=0x7f14027f;

    public static int info_2_en=0x7f140280;

    public static int info_2_gu=0x7f140281;

    public static int info_2_hi=0x7f140282;

    public static int info_2_mr=0x7f140283;

    public static int info_3_en=0x7f140284;

    public static int info_3_gu=0x7f140285;

    public static int info_3_hi=0x7f140286;

    public static int info_3_mr=0x7f140287;

    public static int info_desc_english=0x7f140288;

    public static int info_desc_hindi=0x7f140289;

    public static int info_desc_marathi=0x7f14028a;

    public static int information_and_updates=0x7f14028b;

    public static int initializing_services=0x7f14028c;

    public static int internal_autorickshaw_qr=0x7f14028d;

    public static int intro_menu_desc=0x7f14028e;

    public static int intro_menu_title=0x7f14028f;

    public static int intro_notification_desc=0x7f140290;

    public static int intro_notification_title=0x7f140291;

    public static int intro_siren_desc=0x7f140292;

    public static int intro_siren_title=0x7f140293;

    public static int intro_slider_desc=0x7f140294;

    public static int intro_slider_title=0x7f140295;

    public static int intro_sos_desc=0x7f140296;

    public static int intro_sos_title=0x7f140297;

    public static int intro_swap_desc=0x7f140298;

    public static int intro_swap_title=0x7f140299;

    public static int invalid_mob=0x7f14029a;

    public static int invalid_otp=0x7f14029b;

    public static int invalid_password=0x7f14029c;

    public static int invited_circles=0x7f14029d;

    public static int invited_communities=0x7f14029e;

    public static int invoice_date=0x7f14029f;

    public static int invoice_number=0x7f1402a0;

    public static int join=0x7f1402a3;

    public static int join_community=0x7f1402a4;

    public static int join_create_circle_title=0x7f1402a5;

    public static int join_create_community_title=0x7f1402a6;

    public static int join_parent_info=0x7f1402a7;

    public static int join_to_parent=0x7f1402a8;

    public static int kannada=0x7f1402a9;

    public static int kashmiri=0x7f1402aa;

    public static int label_bullet1=0x7f1402ab;

    public static int label_bullet2=0x7f1402ac;

    public static int label_call_logs=0x7f1402ad;

    public static int label_card_title=0x7f1402ae;

    public static int label_download=0x7f1402af;

    public static int label_emergency_number=0x7f1402b0;

    public static int label_enter_house_places=0x7f1402b1;

    public static int label_enter_item_name=0x7f1402b2;

    public static int label_enter_vehicle_no=0x7f1402b3;

    public static int label_full_address=0x7f1402b4;

    public static int label_other_details=0x7f1402b5;

    public static int label_personal_details=0x7f1402b6;

    public static int label_pets_name=0x7f1402b7;

    public static int label_purpose=0x7f1402b8;

    public static int label_senior_select=0x7f1402b9;

    public static int label_share=0x7f1402ba;

    public static int label_type=0x7f1402bb;

    public static int language=0x7f1402bc;

    public static int language_subtitle=0x7f1402bd;

    public static int last_name=0x7f1402be;

    public static int later=0x7f1402bf;

    public static int leave_circle=0x7f1402c0;

    public static int leave_community=0x7f1402c1;

    public static int life_time=0x7f1402cb;

    public static int live_alert=0x7f1402cc;

    public static int loading=0x7f1402cd;

    public static int local_only=0x7f1402ce;

    public static int location=0x7f1402cf;

    public static int location_channel=0x7f1402d0;

    public static int location_description=0x7f1402d1;

    public static int location_info_message=0x7f1402d2;

    public static int location_info_title=0x7f1402d3;

    public static int location_permission=0x7f1402d4;

    public static int location_permission_desc=0x7f1402d5;

    public static int location_permission_desclaimer=0x7f1402d6;

    public static int location_permission_needed=0x7f1402d7;

    public static int location_title=0x7f1402d8;

    public static int lt_community_name_gt=0x7f1402d9;

    public static int main_menu=0x7f1402eb;

    public static int make_call=0x7f1402ec;

    public static int malayalam=0x7f1402ed;

    public static int manage_qr_activities=0x7f1402ee;

    public static int manage_your_qr_code=0x7f1402ef;

    public static int mar=0x7f1402f0;

    public static int marathi=0x7f1402f1;

    public static int marathi1=0x7f1402f2;

    public static int marketing_person=0x7f1402f3;

    public static int max_30_sec=0x7f14030a;

    public static int media=0x7f14030c;

    public static int member_address=0x7f14030d;

    public static int member_count=0x7f14030e;

    public static int member_email=0x7f14030f;

    public static int member_list=0x7f140310;

    public static int member_name=0x7f140311;

    public static int member_phone_number=0x7f140312;

    public static int member_role=0x7f140313;

    public static int member_s_child_name=0x7f140314;

    public static int member_s_vehicle_no=0x7f140315;

    public static int members=0x7f140316;

    public static int message=0x7f140317;

    public static int message_details=0x7f140318;

    public static int missed_check_in=0x7f140319;

    public static int mobile_number=0x7f14031a;

    public static int mobile_security=0x7f14031b;

    public static int mobile_security_description=0x7f14031c;

    public static int msg_fetching_location=0x7f14031d;

    public static int msg_location_failed=0x7f14031e;

    public static int msg_location_fetched=0x7f14031f;

    public static int multiple_contry=0x7f140362;

    public static int myRef_details=0x7f140363;

    public static int my_alerto_tag=0x7f140364;

    public static int n_personal_safety_n_mobile_security_n_child_protection_n_location_sharing_n_live_tracking_n_photo_capture_during_emergency_n_siren_activation_n_community_alert=0x7f140365;

    public static int name=0x7f140367;

    public static int navigate_to_browser_page=0x7f14036c;

    public static int navigation_drawer_close=0x7f14036d;

    public static int navigation_drawer_open=0x7f14036e;

    public static int nearby_alerto_tags=0x7f140370;

    public static int needly_support_no=0x7f140371;

    public static int new_password=0x7f140372;

    public static int news=0x7f140373;

    public static int news_and_testimonial=0x7f140374;

    public static int next=0x7f140375;

    public static int next_reminder=0x7f140376;

    public static int no=0x7f140377;

    public static int noData=0x7f140378;

    public static int no_active_alarm=0x7f140379;

    public static int no_address=0x7f14037a;

    public static int no_circle_has_been_created_yet=0x7f14037b;

    public static int no_community_has_been_created_yet=0x7f14037c;

    public static int no_network=0x7f14037d;

    public static int no_of_group_member=0x7f14037e;

    public static int no_qr_created=0x7f14037f;

    public static int no_records_found=0x7f140380;

    public static int no_sub_qr_added=0x7f140381;

    public static int no_valid_contacts_found=0x7f140382;

    public static int nos_of_reminder=0x7f140383;

    public static int not_active=0x7f140384;

    public static int not_approved=0x7f140385;

    public static int not_now=0x7f140386;

    public static int note=0x7f140388;

    public static int note_accessibility=0x7f140389;

    public static int note_marathi=0x7f14038a;

    public static int notification=0x7f14038b;

    public static int notification_entered_female=0x7f14038c;

    public static int notification_entered_male=0x7f14038d;

    public static int notification_entered_other=0x7f14038e;

    public static int notification_left_female=0x7f14038f;

    public static int notification_left_male=0x7f140390;

    public static int notification_left_other=0x7f140391;

    public static int notification_listener_required=0x7f140392;

    public static int notification_permission=0x7f140393;

    public static int notification_permission_desc=0x7f140394;

    public static int odia=0x7f140395;

    public static int official_website=0x7f140396;

    public static int ok=0x7f140397;

    public static int ok_button=0x7f140398;

    public static int one_month=0x7f140399;

    public static int one_year=0x7f14039a;

    public static int only_call=0x7f14039b;

    public static int only_parent_can_set_or_change_this_password=0x7f14039c;

    public static int open_to_added_member=0x7f14039d;

    public static int open_to_everyone=0x7f14039e;

    public static int optional=0x7f14039f;

    public static int order_qr_bill_recharge=0x7f1403a0;

    public static int other_mobile_number=0x7f1403a1;

    public static int otp_sent_successfully=0x7f1403a2;

    public static int otp_verified_successfully=0x7f1403a3;

    public static int otp_verifying=0x7f1403a4;

    public static int our_parent_coach=0x7f1403a5;

    public static int our_parenting_coach=0x7f1403a6;

    public static int overlay=0x7f1403a7;

    public static int overlay_permission=0x7f1403a8;

    public static int overlay_permission_desc=0x7f1403a9;

    public static int overlay_permission_required_message=0x7f1403aa;

    public static int overlay_permission_required_title=0x7f1403ab;

    public static int own_circles=0x7f1403ac;

    public static int own_communities=0x7f1403ad;

    public static int pan_no=0x7f1403ae;

    public static int parent=0x7f1403af;

    public static int parent_controlled=0x7f1403b0;

    public static int parents_link=0x7f1403b1;

    public static int partial=0x7f1403b2;

    public static int password_protection_for_settings_access_n_failed_attempt_lockout_protection=0x7f1403b3;

    public static int password_settings=0x7f1403b4;

    public static int password_unlock=0x7f1403b6;

    public static int pay_now=0x7f1403bb;

    public static int payment_mode=0x7f1403bc;

    public static int perm_audio_message=0x7f1403bd;

    public static int perm_audio_title=0x7f1403be;

    public static int perm_bg_location_message=0x7f1403bf;

    public static int perm_bg_location_title=0x7f1403c0;

    public static int perm_bluetooth_message=0x7f1403c1;

    public static int perm_bluetooth_title=0x7f1403c2;

    public static int perm_camera_message=0x7f1403c3;

    public static int perm_camera_title=0x7f1403c4;
  }
}
