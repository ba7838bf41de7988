package cc.beltetec.android;

public final class R {
    public static final class anim {
        public static final int loading_ani=0x7f040000;
    }
    public static final class array {
        public static final int citylist_index_array=0x7f060000;
    }
    public static final class attr {
        public static final int func_btn_res=0x7f010001;
        public static final int func_btn_txt=0x7f010002;
        public static final int func_btn_txt_style=0x7f010003;
        public static final int logo_res=0x7f010004;
        public static final int title=0x7f010000;
    }
    public static final class color {
        public static final int black=0x7f070001;
        public static final int border_color=0x7f070000;
        public static final int font_color=0x7f070005;
        public static final int gray_Color=0x7f07000a;
        public static final int grayish_Color=0x7f070009;
        public static final int index_order=0x7f07000e;
        public static final int index_orderno=0x7f07000f;
        public static final int index_ordertime=0x7f070010;
        public static final int pale_blue=0x7f07000d;
        public static final int pale_white=0x7f07000c;
        public static final int prev_next_month_day_color=0x7f070002;
        public static final int price_Color=0x7f070008;
        public static final int shennan_color=0x7f07000b;
        public static final int sunday_saturday_color=0x7f070006;
        public static final int text_color=0x7f070003;
        public static final int text_color1=0x7f070004;
        public static final int white=0x7f070007;
    }
    public static final class dimen {
        public static final int airport_get_list_height=0x7f08000a;
        public static final int arrive_time_list_height=0x7f080009;
        public static final int card_layout_height=0x7f080008;
        public static final int city_get_list_height=0x7f08000b;
        public static final int city_send_item_height=0x7f08000d;
        public static final int city_send_list_height=0x7f08000c;
        public static final int flight_detail_flight_bg_width=0x7f080003;
        public static final int flight_detail_scrollview_height=0x7f080004;
        public static final int flight_order_confirm_scrollview_height=0x7f080005;
        public static final int flights_list_height=0x7f080002;
        public static final int hotel_detail_info_height=0x7f080006;
        public static final int hotel_order_confirm_height=0x7f080007;
        public static final int hotel_order_detail_scrollview_height=0x7f080011;
        public static final int hotel_picture_height=0x7f080017;
        public static final int index_gridview_top=0x7f08000e;
        public static final int index_gridview_verticalSpacing=0x7f08000f;
        public static final int index_index_bottom=0x7f080010;
        public static final int insurance_explain_scroll_height=0x7f080012;
        public static final int landscape_title_bar_height=0x7f080001;
        public static final int laoding_top_to_center_scape=0x7f080013;
        public static final int loading_ani_y=0x7f080016;
        public static final int title_bar_height=0x7f080000;
        public static final int version_number_x=0x7f080015;
        public static final int version_number_y=0x7f080014;
    }
    public static final class drawable {
        public static final int app_start_loading=0x7f020000;
        public static final int app_start_loading_back=0x7f020001;
        public static final int arrow_right_white=0x7f020002;
        public static final int background=0x7f020003;
        public static final int bg_alert_view_default=0x7f020004;
        public static final int bg_label_default=0x7f020005;
        public static final int bg_next_day_default=0x7f020006;
        public static final int bg_prev_day_default=0x7f020007;
        public static final int bg_tab_flight_information2_default=0x7f020008;
        public static final int bg_tab_info_default=0x7f020009;
        public static final int bg_tab_view1_default=0x7f02000a;
        public static final int bg_tab_view1_next_default=0x7f02000b;
        public static final int bg_tab_view1_next_selected=0x7f02000c;
        public static final int bg_tab_view1_selected=0x7f02000d;
        public static final int bg_tab_view2_default=0x7f02000e;
        public static final int bg_tab_view2_next_default=0x7f02000f;
        public static final int bg_tab_view2_next_selected=0x7f020010;
        public static final int bg_tab_view2_selected=0x7f020011;
        public static final int bg_tab_view3_default=0x7f020012;
        public static final int bg_tab_view3_next_default=0x7f020013;
        public static final int bg_tab_view3_next_selected=0x7f020014;
        public static final int bg_tab_view3_selected=0x7f020015;
        public static final int bg_tab_view_default=0x7f020016;
        public static final int bg_tab_view_next_default=0x7f020017;
        public static final int bg_tab_view_next_selected=0x7f020018;
        public static final int bg_tab_view_selected=0x7f020019;
        public static final int bg_ticket_less=0x7f02001a;
        public static final int bg_today_default=0x7f02001b;
        public static final int bottom_border=0x7f02001c;
        public static final int bottom_border_key=0x7f02001d;
        public static final int bottom_status_bar=0x7f02001e;
        public static final int btn_delete=0x7f02001f;
        public static final int btn_flight_dynamics_default=0x7f020020;
        public static final int btn_flight_dynamics_selected=0x7f020021;
        public static final int btn_label_selected=0x7f020022;
        public static final int btn_minus=0x7f020023;
        public static final int btn_more_default=0x7f020024;
        public static final int btn_more_selected=0x7f020025;
        public static final int btn_next_month_default=0x7f020026;
        public static final int btn_next_month_selected=0x7f020027;
        public static final int btn_order_default=0x7f020028;
        public static final int btn_order_selected=0x7f020029;
        public static final int btn_pay_default=0x7f02002a;
        public static final int btn_pay_disable=0x7f02002b;
        public static final int btn_pay_yellow=0x7f02002c;
        public static final int btn_pay_yellow_default=0x7f02002d;
        public static final int btn_pay_yellow_disable=0x7f02002e;
        public static final int btn_plus=0x7f02002f;
        public static final int btn_prev_month_default=0x7f020030;
        public static final int btn_prev_month_selected=0x7f020031;
        public static final int btn_ticket_seacher_default=0x7f020032;
        public static final int btn_ticket_seacher_selected=0x7f020033;
        public static final int button_74x45=0x7f020034;
        public static final int button_74x45_pressed=0x7f020035;
        public static final int button_74x45_selected=0x7f020036;
        public static final int button_74x45_state=0x7f020037;
        public static final int button_checked=0x7f020038;
        public static final int button_defult_state=0x7f020039;
        public static final int button_next=0x7f02003a;
        public static final int button_round_angle_452x62=0x7f02003b;
        public static final int button_round_angle_452x62_pressed=0x7f02003c;
        public static final int button_unchecked=0x7f02003d;
        public static final int calendar_item_bg=0x7f02003e;
        public static final int calendar_item_bg2=0x7f02003f;
        public static final int calendar_item_bg_selected=0x7f020040;
        public static final int calendar_next=0x7f020041;
        public static final int calendar_previous=0x7f020042;
        public static final int cell_selected_bg=0x7f020043;
        public static final int ceshi=0x7f020044;
        public static final int dashed_line=0x7f020045;
        public static final int dashed_line_vertical=0x7f020046;
        public static final int datecell=0x7f020047;
        public static final int datecellselected=0x7f020048;
        public static final int dimens=0x7f020049;
        public static final int eighth=0x7f02004a;
        public static final int f3u=0x7f02004b;
        public static final int f8l=0x7f02004c;
        public static final int f9c=0x7f02004d;
        public static final int fbk=0x7f02004e;
        public static final int fca=0x7f02004f;
        public static final int fcn=0x7f020050;
        public static final int fcy=0x7f020051;
        public static final int fcz=0x7f020052;
        public static final int feedback_logo=0x7f020053;
        public static final int feu=0x7f020054;
        public static final int ffm=0x7f020055;
        public static final int fg5=0x7f020056;
        public static final int fgs=0x7f020057;
        public static final int fho=0x7f020058;
        public static final int fhu=0x7f020059;
        public static final int fifth=0x7f02005a;
        public static final int first=0x7f02005b;
        public static final int fjd=0x7f02005c;
        public static final int fkn=0x7f02005d;
        public static final int fky=0x7f02005e;
        public static final int fmf=0x7f02005f;
        public static final int fmu=0x7f020060;
        public static final int fns=0x7f020061;
        public static final int foq=0x7f020062;
        public static final int fourth=0x7f020063;
        public static final int fpn=0x7f020064;
        public static final int fsc=0x7f020065;
        public static final int fvd=0x7f020066;
        public static final int fzh=0x7f020067;
        public static final int hotel_room_info_bg=0x7f020068;
        public static final int icon=0x7f020069;
        public static final int icon_contact=0x7f02006a;
        public static final int index_grid_selector=0x7f02006b;
        public static final int index_userinfo_bg=0x7f02006c;
        public static final int login_logo=0x7f02006d;
        public static final int logo=0x7f02006e;
        public static final int logoico=0x7f02006f;
        public static final int middle_border=0x7f020070;
        public static final int middle_border_key=0x7f020071;
        public static final int ninth=0x7f020072;
        public static final int off=0x7f020073;
        public static final int on=0x7f020074;
        public static final int rounded_figure=0x7f020075;
        public static final int search=0x7f020076;
        public static final int second=0x7f020077;
        public static final int seventh=0x7f020078;
        public static final int shape_background=0x7f020079;
        public static final int splash_img=0x7f02007a;
        public static final int split_line=0x7f02007b;
        public static final int start_layout_bg=0x7f02007c;
        public static final int ticker_detiles3=0x7f02007d;
        public static final int ticker_the_weather1=0x7f02007e;
        public static final int ticker_the_weather2=0x7f02007f;
        public static final int todaycell=0x7f020080;
        public static final int top_border=0x7f020081;
        public static final int top_border_key=0x7f020082;
        public static final int top_left_key=0x7f020083;
        public static final int top_right_key=0x7f020084;
        public static final int top_status_bar=0x7f020085;
        public static final int topbar=0x7f020086;
        public static final int userlogin=0x7f020087;
        public static final int w0=0x7f020088;
        public static final int wna=0x7f020089;
    }
    public static final class id {
        public static final int Address=0x7f0b0162;
        public static final int EditText01=0x7f0b0086;
        public static final int EditText02=0x7f0b008a;
        public static final int EditText03=0x7f0b008e;
        public static final int EditText04=0x7f0b0093;
        public static final int ImageView01=0x7f0b0087;
        public static final int ImageView02=0x7f0b008b;
        public static final int ImageView03=0x7f0b008f;
        public static final int Mobile=0x7f0b0160;
        public static final int Num=0x7f0b016c;
        public static final int OrderId=0x7f0b015c;
        public static final int OrderMoney=0x7f0b0165;
        public static final int OrderState=0x7f0b015e;
        public static final int Ordertime=0x7f0b015b;
        public static final int PayMent=0x7f0b015d;
        public static final int ProductName=0x7f0b016a;
        public static final int ProductPrice=0x7f0b016b;
        public static final int Receivepeople=0x7f0b015f;
        public static final int RelativeLayout01=0x7f0b0088;
        public static final int RelativeLayout02=0x7f0b008c;
        public static final int RelativeLayout03=0x7f0b0090;
        public static final int RelativeLayout1=0x7f0b0080;
        public static final int Sum=0x7f0b016d;
        public static final int Tel=0x7f0b0163;
        public static final int TextView01=0x7f0b0084;
        public static final int TextView02=0x7f0b0085;
        public static final int TextView04=0x7f0b0089;
        public static final int TextView05=0x7f0b008d;
        public static final int TextView07=0x7f0b0091;
        public static final int TextView08=0x7f0b0092;
        public static final int aaaaaa=0x7f0b011b;
        public static final int airline_list=0x7f0b014d;
        public static final int anto_login_text=0x7f0b0036;
        public static final int arrived_at_city2=0x7f0b004a;
        public static final int arrow=0x7f0b0017;
        public static final int auto_login_confirm_choice=0x7f0b0035;
        public static final int btn_N_B_P=0x7f0b0097;
        public static final int btn_bar_bticke=0x7f0b0128;
        public static final int btn_bar_management=0x7f0b0129;
        public static final int btn_cancel=0x7f0b00d2;
        public static final int btn_complete=0x7f0b012c;
        public static final int btn_index=0x7f0b0001;
        public static final int btn_inquires=0x7f0b0068;
        public static final int btn_left=0x7f0b00bb;
        public static final int btn_on_off=0x7f0b00e8;
        public static final int btn_pay_soon=0x7f0b00d1;
        public static final int btn_peripheral_hotel=0x7f0b00de;
        public static final int btn_reservation=0x7f0b010a;
        public static final int btn_return_key=0x7f0b0007;
        public static final int btn_select=0x7f0b012b;
        public static final int btn_selected=0x7f0b0126;
        public static final int btn_the_next_step=0x7f0b0114;
        public static final int btn_ticket_complete=0x7f0b0145;
        public static final int btn_ticket_information=0x7f0b00f4;
        public static final int btn_ticket_scheduled=0x7f0b010c;
        public static final int btn_ticket_screening=0x7f0b0116;
        public static final int btn_write=0x7f0b014e;
        public static final int button1=0x7f0b0006;
        public static final int button2=0x7f0b0050;
        public static final int button_chaxun=0x7f0b007c;
        public static final int button_login=0x7f0b0037;
        public static final int button_logout=0x7f0b0046;
        public static final int button_pay=0x7f0b0062;
        public static final int button_zhuan=0x7f0b0157;
        public static final int card_layout=0x7f0b0002;
        public static final int citylist_hot_city=0x7f0b000b;
        public static final int code_num=0x7f0b0059;
        public static final int current_date=0x7f0b0024;
        public static final int dashed_line=0x7f0b0014;
        public static final int date_picker=0x7f0b000e;
        public static final int date_show=0x7f0b000d;
        public static final int departure_city2=0x7f0b001c;
        public static final int departure_date=0x7f0b001f;
        public static final int departure_date1=0x7f0b004d;
        public static final int ding=0x7f0b0121;
        public static final int dingdan=0x7f0b0170;
        public static final int editText1=0x7f0b0009;
        public static final int editText2=0x7f0b0020;
        public static final int editText3=0x7f0b004f;
        public static final int editText4=0x7f0b0048;
        public static final int edit_card=0x7f0b0060;
        public static final int edit_huangjin=0x7f0b007b;
        public static final int edit_jine=0x7f0b0152;
        public static final int edit_kayue=0x7f0b006b;
        public static final int edit_mtu=0x7f0b0077;
        public static final int edit_password=0x7f0b002e;
        public static final int edit_password_div=0x7f0b002f;
        public static final int edit_status=0x7f0b0073;
        public static final int edit_user_name=0x7f0b002a;
        public static final int edit_user_name_div=0x7f0b002b;
        public static final int edit_user_name_div_2=0x7f0b0044;
        public static final int edit_zaici=0x7f0b0151;
        public static final int edit_zhanghuyue=0x7f0b006f;
        public static final int edit_zhuanchu=0x7f0b0155;
        public static final int edit_zhuanru=0x7f0b0150;
        public static final int et_Phone=0x7f0b0113;
        public static final int et_address=0x7f0b00ec;
        public static final int et_area=0x7f0b00eb;
        public static final int et_certificate_id=0x7f0b0132;
        public static final int et_city=0x7f0b00ea;
        public static final int et_name=0x7f0b00f0;
        public static final int et_passenger_name=0x7f0b012e;
        public static final int et_phone=0x7f0b00f2;
        public static final int et_province=0x7f0b00e9;
        public static final int et_zip_code=0x7f0b00ee;
        public static final int grid_view=0x7f0b0025;
        public static final int huangjin=0x7f0b007a;
        public static final int huangjin_layout=0x7f0b0079;
        public static final int imageView1=0x7f0b0027;
        public static final int imageView2=0x7f0b0081;
        public static final int image_jine=0x7f0b0061;
        public static final int image_kayue=0x7f0b006c;
        public static final int image_mtu=0x7f0b0078;
        public static final int image_status=0x7f0b0074;
        public static final int image_zaici=0x7f0b005d;
        public static final int image_zhanghuyue=0x7f0b0070;
        public static final int image_zhuanchu=0x7f0b0156;
        public static final int indexList=0x7f0b000c;
        public static final int item_class=0x7f0b0018;
        public static final int ivCity=0x7f0b00da;
        public static final int ivCityId=0x7f0b00dc;
        public static final int iv_airline=0x7f0b0096;
        public static final int iv_arrived_the_weather=0x7f0b00fe;
        public static final int iv_certificates0=0x7f0b009b;
        public static final int iv_certificates1=0x7f0b009e;
        public static final int iv_certificates10=0x7f0b00b9;
        public static final int iv_certificates2=0x7f0b00a1;
        public static final int iv_certificates3=0x7f0b00a4;
        public static final int iv_certificates4=0x7f0b00a7;
        public static final int iv_certificates5=0x7f0b00aa;
        public static final int iv_certificates6=0x7f0b00ad;
        public static final int iv_certificates7=0x7f0b00b0;
        public static final int iv_certificates8=0x7f0b00b3;
        public static final int iv_certificates9=0x7f0b00b6;
        public static final int iv_deleted=0x7f0b0125;
        public static final int iv_departure_the_weather=0x7f0b00f9;
        public static final int iv_img=0x7f0b0123;
        public static final int iv_selected=0x7f0b0124;
        public static final int iv_ticke_screening1=0x7f0b0146;
        public static final int iv_ticke_screening2=0x7f0b0148;
        public static final int iv_ticke_screening3=0x7f0b014a;
        public static final int iv_ticke_screening4=0x7f0b014c;
        public static final int iv_ticket_quantity=0x7f0b0013;
        public static final int jin_e=0x7f0b005c;
        public static final int jine=0x7f0b005f;
        public static final int jine_layout=0x7f0b005e;
        public static final int kayue=0x7f0b006a;
        public static final int kayue_layout=0x7f0b0069;
        public static final int layout_bar=0x7f0b0127;
        public static final int layout_content=0x7f0b012a;
        public static final int linearLayout1=0x7f0b0166;
        public static final int linearLayout2=0x7f0b0167;
        public static final int linearLayout3=0x7f0b0169;
        public static final int listView1=0x7f0b016e;
        public static final int ll=0x7f0b0117;
        public static final int ll_after=0x7f0b011a;
        public static final int ll_before=0x7f0b0118;
        public static final int ll_birthday=0x7f0b0133;
        public static final int ll_certificate_id=0x7f0b0131;
        public static final int ll_certificate_type=0x7f0b012f;
        public static final int ll_choosing_city=0x7f0b000a;
        public static final int ll_content=0x7f0b0051;
        public static final int ll_date_week=0x7f0b0100;
        public static final int ll_directories=0x7f0b010f;
        public static final int ll_discount=0x7f0b000f;
        public static final int ll_itinerary=0x7f0b00ca;
        public static final int ll_list=0x7f0b00e7;
        public static final int ll_list1=0x7f0b010d;
        public static final int ll_passenagers=0x7f0b00c7;
        public static final int ll_passenger_name=0x7f0b012d;
        public static final int ll_price=0x7f0b0103;
        public static final int ll_the_weather=0x7f0b00f6;
        public static final int ll_type=0x7f0b0137;
        public static final int loading=0x7f0b007d;
        public static final int log_in_right_arrow=0x7f0b003a;
        public static final int login_info_layout=0x7f0b0028;
        public static final int login_status=0x7f0b0045;
        public static final int logined_card_id=0x7f0b0043;
        public static final int logined_card_id_2=0x7f0b0040;
        public static final int logined_user_name=0x7f0b0042;
        public static final int logined_user_name_2=0x7f0b003f;
        public static final int main_menu_icon=0x7f0b001a;
        public static final int main_menu_text=0x7f0b001b;
        public static final int mingzi=0x7f0b0171;
        public static final int mtu=0x7f0b0076;
        public static final int mtu_layout=0x7f0b0075;
        public static final int newpass_layout=0x7f0b004c;
        public static final int oldpass_layout=0x7f0b0049;
        public static final int password=0x7f0b002d;
        public static final int password_layout=0x7f0b002c;
        public static final int price=0x7f0b0016;
        public static final int price_item_layout=0x7f0b0122;
        public static final int psg_cid=0x7f0b00d4;
        public static final int psg_fees=0x7f0b00d8;
        public static final int psg_fees1=0x7f0b00d7;
        public static final int psg_line=0x7f0b0052;
        public static final int psg_name=0x7f0b00d3;
        public static final int psg_price=0x7f0b00d6;
        public static final int psg_price1=0x7f0b00d5;
        public static final int rate=0x7f0b0019;
        public static final int receipt=0x7f0b0164;
        public static final int regist_layout=0x7f0b0038;
        public static final int relativeLayout2=0x7f0b0083;
        public static final int relativeLayout3=0x7f0b0082;
        public static final int rl=0x7f0b0098;
        public static final int rl1=0x7f0b010e;
        public static final int rl2=0x7f0b0110;
        public static final int rl3=0x7f0b0111;
        public static final int rl_4=0x7f0b00c3;
        public static final int rl_arrived_at_city=0x7f0b0065;
        public static final int rl_birthday=0x7f0b0136;
        public static final int rl_certificates0=0x7f0b0099;
        public static final int rl_certificates1=0x7f0b009c;
        public static final int rl_certificates10=0x7f0b00b7;
        public static final int rl_certificates2=0x7f0b009f;
        public static final int rl_certificates3=0x7f0b00a2;
        public static final int rl_certificates4=0x7f0b00a5;
        public static final int rl_certificates5=0x7f0b00a8;
        public static final int rl_certificates6=0x7f0b00ab;
        public static final int rl_certificates7=0x7f0b00ae;
        public static final int rl_certificates8=0x7f0b00b1;
        public static final int rl_certificates9=0x7f0b00b4;
        public static final int rl_check_orders=0x7f0b013d;
        public static final int rl_departure_city=0x7f0b0063;
        public static final int rl_departure_dates=0x7f0b001e;
        public static final int rl_fill_in_order=0x7f0b010b;
        public static final int rl_new=0x7f0b014f;
        public static final int rl_ticke_screening1=0x7f0b0094;
        public static final int rl_ticke_screening2=0x7f0b0147;
        public static final int rl_ticke_screening3=0x7f0b0149;
        public static final int rl_ticke_screening4=0x7f0b014b;
        public static final int rl_title=0x7f0b0000;
        public static final int rl_tltie=0x7f0b00f3;
        public static final int rl_tltie1=0x7f0b0144;
        public static final int rl_tltle=0x7f0b00ba;
        public static final int rl_top=0x7f0b0115;
        public static final int rl_type=0x7f0b013a;
        public static final int save_name_confirm_choice=0x7f0b0031;
        public static final int save_name_layout=0x7f0b0030;
        public static final int save_name_text=0x7f0b0032;
        public static final int save_password_confirm_choice=0x7f0b0033;
        public static final int save_password_text=0x7f0b0034;
        public static final int scrollView1=0x7f0b007f;
        public static final int shijian=0x7f0b016f;
        public static final int sl=0x7f0b015a;
        public static final int status=0x7f0b0072;
        public static final int status_layout=0x7f0b0071;
        public static final int sv=0x7f0b00f5;
        public static final int tb_on_off=0x7f0b013b;
        public static final int textView1=0x7f0b0003;
        public static final int textView2=0x7f0b0004;
        public static final int textView3=0x7f0b0005;
        public static final int textView4=0x7f0b0168;
        public static final int text_get_password=0x7f0b003b;
        public static final int text_regist=0x7f0b0039;
        public static final int ticket=0x7f0b0015;
        public static final int ticket_img=0x7f0b011c;
        public static final int title=0x7f0b0047;
        public static final int title1=0x7f0b007e;
        public static final int title_btn_left=0x7f0b003c;
        public static final int title_btn_right=0x7f0b003e;
        public static final int title_text=0x7f0b003d;
        public static final int title_view=0x7f0b0026;
        public static final int titleimage=0x7f0b0021;
        public static final int toggleButton1=0x7f0b0158;
        public static final int toggleButton2=0x7f0b0159;
        public static final int transFlag=0x7f0b0161;
        public static final int tvCity=0x7f0b00d9;
        public static final int tvCityId=0x7f0b00db;
        public static final int tvCityTitle=0x7f0b00dd;
        public static final int tv_a_date_airport=0x7f0b0120;
        public static final int tv_address=0x7f0b00cb;
        public static final int tv_airline_name=0x7f0b0095;
        public static final int tv_arrived=0x7f0b011f;
        public static final int tv_arrived_airport=0x7f0b00fd;
        public static final int tv_arrived_at_city=0x7f0b0066;
        public static final int tv_arrived_city=0x7f0b00fb;
        public static final int tv_arrived_date=0x7f0b00fc;
        public static final int tv_aviation=0x7f0b0102;
        public static final int tv_birthday=0x7f0b0134;
        public static final int tv_cang=0x7f0b0012;
        public static final int tv_certificate_type=0x7f0b0130;
        public static final int tv_certificates0=0x7f0b009a;
        public static final int tv_certificates1=0x7f0b009d;
        public static final int tv_certificates10=0x7f0b00b8;
        public static final int tv_certificates2=0x7f0b00a0;
        public static final int tv_certificates3=0x7f0b00a3;
        public static final int tv_certificates4=0x7f0b00a6;
        public static final int tv_certificates5=0x7f0b00a9;
        public static final int tv_certificates6=0x7f0b00ac;
        public static final int tv_certificates7=0x7f0b00af;
        public static final int tv_certificates8=0x7f0b00b2;
        public static final int tv_certificates9=0x7f0b00b5;
        public static final int tv_check_orders=0x7f0b0143;
        public static final int tv_ciry=0x7f0b0119;
        public static final int tv_contact_name=0x7f0b00c8;
        public static final int tv_contact_phone=0x7f0b00c9;
        public static final int tv_d_date_airport=0x7f0b011e;
        public static final int tv_darrived_airport=0x7f0b00e1;
        public static final int tv_darrived_date=0x7f0b00c2;
        public static final int tv_date=0x7f0b00c0;
        public static final int tv_date_week=0x7f0b0101;
        public static final int tv_degrees11=0x7f0b00fa;
        public static final int tv_degrees2=0x7f0b00ff;
        public static final int tv_departure=0x7f0b011d;
        public static final int tv_departure_airport=0x7f0b00f8;
        public static final int tv_departure_city=0x7f0b0064;
        public static final int tv_departure_date=0x7f0b0067;
        public static final int tv_discount=0x7f0b0011;
        public static final int tv_endorse=0x7f0b00c5;
        public static final int tv_endorse1=0x7f0b00c4;
        public static final int tv_fees=0x7f0b0104;
        public static final int tv_fees_etong=0x7f0b0106;
        public static final int tv_flight_flight=0x7f0b0141;
        public static final int tv_flight_information=0x7f0b0140;
        public static final int tv_flights=0x7f0b00bf;
        public static final int tv_machine_price=0x7f0b00e3;
        public static final int tv_machine_price_etong=0x7f0b00e5;
        public static final int tv_model=0x7f0b00df;
        public static final int tv_name=0x7f0b0053;
        public static final int tv_number=0x7f0b00d0;
        public static final int tv_number1=0x7f0b0112;
        public static final int tv_oil_price=0x7f0b00e4;
        public static final int tv_oil_price_etong=0x7f0b00e6;
        public static final int tv_order_no=0x7f0b013c;
        public static final int tv_order_numbers=0x7f0b013e;
        public static final int tv_order_state=0x7f0b00bd;
        public static final int tv_phone=0x7f0b0109;
        public static final int tv_please=0x7f0b0054;
        public static final int tv_price=0x7f0b0010;
        public static final int tv_price1=0x7f0b00e2;
        public static final int tv_take_off_date=0x7f0b0142;
        public static final int tv_taxes=0x7f0b0105;
        public static final int tv_taxes_etong=0x7f0b0107;
        public static final int tv_the_order_number=0x7f0b00bc;
        public static final int tv_the_r_phone=0x7f0b00ce;
        public static final int tv_the_recipient=0x7f0b00cd;
        public static final int tv_ticke_agents2=0x7f0b0108;
        public static final int tv_ticket_departure=0x7f0b00f7;
        public static final int tv_title=0x7f0b0008;
        public static final int tv_total=0x7f0b00c6;
        public static final int tv_total_amount=0x7f0b00cf;
        public static final int tv_trip=0x7f0b013f;
        public static final int tv_type=0x7f0b0138;
        public static final int tv_up_airport=0x7f0b00e0;
        public static final int tv_up_date=0x7f0b00c1;
        public static final int tv_voyage=0x7f0b00be;
        public static final int tv_zip_code=0x7f0b00cc;
        public static final int type_div=0x7f0b0058;
        public static final int type_layout=0x7f0b0055;
        public static final int type_name=0x7f0b0056;
        public static final int type_value=0x7f0b0057;
        public static final int user_info=0x7f0b0022;
        public static final int user_name=0x7f0b0023;
        public static final int user_name_layout=0x7f0b0029;
        public static final int user_name_layout_2=0x7f0b0041;
        public static final int v1=0x7f0b001d;
        public static final int v2=0x7f0b004b;
        public static final int v3=0x7f0b004e;
        public static final int v4=0x7f0b0135;
        public static final int v5=0x7f0b0139;
        public static final int v_line1=0x7f0b00ed;
        public static final int v_line2=0x7f0b00ef;
        public static final int v_line3=0x7f0b00f1;
        public static final int zaici=0x7f0b005b;
        public static final int zaici_layout=0x7f0b005a;
        public static final int zhanghuyue=0x7f0b006e;
        public static final int zhanghuyue_layout=0x7f0b006d;
        public static final int zhuanchu=0x7f0b0154;
        public static final int zhuanchu_layout=0x7f0b0153;
        public static final int zhuangtai=0x7f0b0172;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int calendar_btn=0x7f030001;
        public static final int chaxunfapiao=0x7f030002;
        public static final int city_list=0x7f030003;
        public static final int datepicker=0x7f030004;
        public static final int flight_list_price_item=0x7f030005;
        public static final int flight_list_price_item2=0x7f030006;
        public static final int grid_item=0x7f030007;
        public static final int guashikahao=0x7f030008;
        public static final int index_view_layout=0x7f030009;
        public static final int invoice_query=0x7f03000a;
        public static final int item_title=0x7f03000b;
        public static final int login_layout=0x7f03000c;
        public static final int logined=0x7f03000d;
        public static final int main=0x7f03000e;
        public static final int main_menu=0x7f03000f;
        public static final int mima_modify=0x7f030010;
        public static final int mima_modify_select=0x7f030011;
        public static final int modify_card_pwd=0x7f030012;
        public static final int ordera_or_list_view=0x7f030013;
        public static final int ordera_or_list_view1=0x7f030014;
        public static final int pay=0x7f030015;
        public static final int payment=0x7f030016;
        public static final int paymenttran=0x7f030017;
        public static final int query_remaining_sum=0x7f030018;
        public static final int question=0x7f030019;
        public static final int splash_activity=0x7f03001a;
        public static final int t2=0x7f03001b;
        public static final int test=0x7f03001c;
        public static final int ticket_airline_list=0x7f03001d;
        public static final int ticket_certificates=0x7f03001e;
        public static final int ticket_check_orders=0x7f03001f;
        public static final int ticket_check_orders_item=0x7f030020;
        public static final int ticket_city=0x7f030021;
        public static final int ticket_city_letters=0x7f030022;
        public static final int ticket_city_letters1=0x7f030023;
        public static final int ticket_city_title=0x7f030024;
        public static final int ticket_confirm_ordersy=0x7f030025;
        public static final int ticket_details=0x7f030026;
        public static final int ticket_fill_in_order=0x7f030027;
        public static final int ticket_information=0x7f030028;
        public static final int ticket_information_list=0x7f030029;
        public static final int ticket_layout_for_list_view=0x7f03002a;
        public static final int ticket_list=0x7f03002b;
        public static final int ticket_main=0x7f03002c;
        public static final int ticket_new_boarding=0x7f03002d;
        public static final int ticket_o_m=0x7f03002e;
        public static final int ticket_o_m_list=0x7f03002f;
        public static final int ticket_reservation=0x7f030030;
        public static final int ticket_screening=0x7f030031;
        public static final int ticket_select_b_p=0x7f030032;
        public static final int tran=0x7f030033;
        public static final int ttttttttttttttttttttttttttttttttttttttttt=0x7f030034;
        public static final int zhangdan_detail=0x7f030035;
        public static final int zhangdan_detail_item=0x7f030036;
        public static final int zhangdan_list=0x7f030037;
        public static final int zhangdan_list_item=0x7f030038;
        public static final int zhangdan_query=0x7f030039;
    }
    public static final class string {
/** Main Application Name**/
        public static final int app_name=0x7f090001;
        public static final int hello=0x7f090000;
        public static final int login = 0x7f090002;
        /** 原始密码 **/
        public static final int old_password = 0x7f090003;
        /** 新密码**/
        public static final int new_password = 0x7f090004;
        /** 确认密码 **/
        public static final int sure_password = 0x7f090005;
		public static final int sure = 0x7f090006;
		/** 友情提示 **/
		public static final int tishi = 0x7f090007;
    }
    public static final class style {
        public static final int all_border_key=0x7f0a0005;
        public static final int background=0x7f0a0003;
        public static final int black=0x7f0a0007;
        public static final int black1=0x7f0a000e;
/** Black is 14:**/
        public static final int black14=0x7f0a001e;
        public static final int black15=0x7f0a0010;
/** Text color is black 16*/
        public static final int black16_bold=0x7f0a001f;
        public static final int black16_bold_left=0x7f0a0020;
/** Black is 18 **/
        public static final int black18_bold=0x7f0a0013;
        public static final int black26_bold=0x7f0a0014;
        public static final int bottom_border=0x7f0a0017;
        public static final int bottom_border_key=0x7f0a000b;
        public static final int btn_pay_yellow=0x7f0a0019;
        public static final int button_next=0x7f0a000c;
        public static final int cent_secant=0x7f0a000a;
        public static final int gray=0x7f0a0015;
        public static final int gray16_boid_white=0x7f0a001b;
        public static final int gray_bar=0x7f0a0011;
        public static final int iWindowTitleBackground=0x7f0a0022;
        public static final int list_all_border_key=0x7f0a0006;
        public static final int middle_border=0x7f0a0018;
        public static final int middle_border_key=0x7f0a0009;
        public static final int pale_blue=0x7f0a0008;
        public static final int the_direction_key=0x7f0a001c;
        public static final int titleTheme=0x7f0a0021;
        public static final int top_border=0x7f0a001a;
        public static final int top_border_key=0x7f0a0004;
        public static final int top_left_key=0x7f0a0001;
        public static final int top_right_key=0x7f0a000f;
        public static final int top_status_bar=0x7f0a0000;
        public static final int txt_white_black_16=0x7f0a000d;
        public static final int white=0x7f0a0002;
        public static final int yellow=0x7f0a0016;
        public static final int yellow15=0x7f0a001d;
        public static final int yellow16_bold=0x7f0a0012;
    }
    public static final class styleable {

/** Attributes that can be used with a TitleBar.
       	<p>Includes the following attributes:</p>
       	<table>
       	<colgroup align="left" />
       	<colgroup align="left" />
       	<tr><th>Attribute</th><th>Description</th></tr>
       	<tr><td><code>{@link #TitleBar_func_btn_res cc.fuka.android:func_btn_res}</code></td><td></td></tr>
       	<tr><td><code>{@link #TitleBar_func_btn_txt cc.fuka.android:func_btn_txt}</code></td><td></td></tr>
       	<tr><td><code>{@link #TitleBar_func_btn_txt_style cc.fuka.android:func_btn_txt_style}</code></td><td></td></tr>
       	<tr><td><code>{@link #TitleBar_logo_res cc.fuka.android:logo_res}</code></td><td></td></tr>
       	<tr><td><code>{@link #TitleBar_title cc.fuka.android:title}</code></td><td></td></tr>
       	</table>
       	@see #TitleBar_func_btn_res
       	@see #TitleBar_func_btn_txt
       	@see #TitleBar_func_btn_txt_style
       	@see #TitleBar_logo_res
       	@see #TitleBar_title
         */
        public static final int[] TitleBar = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
/**
          <p>This symbol is the offset where the {@link cc.beltetec.android.R.attr#func_btn_res}
          attribute's value can be found in the {@link #TitleBar} array.
*/
        public static final int TitleBar_func_btn_res = 1;
/**
          <p>This symbol is the offset where the {@link cc.beltetec.android.R.attr#func_btn_txt}
          attribute's value can be found in the {@link #TitleBar} array.
*/
        public static final int TitleBar_func_btn_txt = 2;
/**
          <p>This symbol is the offset where the {@link cc.beltetec.android.R.attr#func_btn_txt_style}
          attribute's value can be found in the {@link #TitleBar} array.
*/
        public static final int TitleBar_func_btn_txt_style = 3;
/**
          <p>This symbol is the offset where the {@link cc.beltetec.android.R.attr#logo_res}
          attribute's value can be found in the {@link #TitleBar} array.
*/
        public static final int TitleBar_logo_res = 4;
/**
          <p>This symbol is the offset where the {@link cc.beltetec.android.R.attr#title}
          attribute's value can be found in the {@link #TitleBar} array.
*/
        public static final int TitleBar_title = 0;
    }

	public static final class xml {
		public static final int searchable = 0x7f050000;
	}
}
