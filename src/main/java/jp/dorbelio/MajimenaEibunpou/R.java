package jp.dorbelio.MajimenaEibunpou;

public final class R {

    public static final class anim {
        public static final int anim_bottom_in = 0x7f040000;

        public static final int anim_bottom_out = 0x7f040001;

        public static final int anim_left_in = 0x7f040002;

        public static final int anim_left_out = 0x7f040003;

        public static final int anim_non_in = 0x7f040004;

        public static final int anim_non_out = 0x7f040005;

        public static final int anim_right_in = 0x7f040006;

        public static final int anim_right_out = 0x7f040007;

        public static final int anim_top_in = 0x7f040008;

        public static final int anim_top_out = 0x7f040009;

        public static final int seikai_batsu_xml = 0x7f04000a;

        public static final int seikai_maru_xml = 0x7f04000b;
    }

    public static final class attr {
    }

    public static final class color {
        public static final int black = 0x7f070001;

        public static final int blue = 0x7f070006;

        public static final int darkgray = 0x7f07000a;

        public static final int gold = 0x7f07000b;

        public static final int googlegreen = 0x7f070008;

        public static final int gray = 0x7f070004;

        public static final int lightblue = 0x7f070007;

        public static final int orange = 0x7f070002;

        public static final int red = 0x7f070005;

        public static final int textblack = 0x7f070009;

        public static final int touka = 0x7f070003;

        public static final int white = 0x7f070000;
    }

    public static final class drawable {
        public static final int advice = 0x7f020000;

        public static final int bl_0 = 0x7f020001;

        public static final int bl_1 = 0x7f020002;

        public static final int bl_2 = 0x7f020003;

        public static final int bl_3 = 0x7f020004;

        public static final int bl_4 = 0x7f020005;

        public static final int bl_5 = 0x7f020006;

        public static final int bl_6 = 0x7f020007;

        public static final int bl_7 = 0x7f020008;

        public static final int bl_8 = 0x7f020009;

        public static final int bl_9 = 0x7f02000a;

        public static final int bl_s_0 = 0x7f02000b;

        public static final int bl_s_1 = 0x7f02000c;

        public static final int bl_s_2 = 0x7f02000d;

        public static final int bl_s_3 = 0x7f02000e;

        public static final int bl_s_4 = 0x7f02000f;

        public static final int bl_s_5 = 0x7f020010;

        public static final int bl_s_6 = 0x7f020011;

        public static final int bl_s_7 = 0x7f020012;

        public static final int bl_s_8 = 0x7f020013;

        public static final int bl_s_9 = 0x7f020014;

        public static final int bl_s_slash = 0x7f020015;

        public static final int bookmark_in = 0x7f020016;

        public static final int bookmark_in_b = 0x7f020017;

        public static final int bookmark_out = 0x7f020018;

        public static final int bookmark_out_b = 0x7f020019;

        public static final int button_1 = 0x7f02001a;

        public static final int buy_help_1 = 0x7f02001b;

        public static final int buy_help_2 = 0x7f02001c;

        public static final int buy_help_3 = 0x7f02001d;

        public static final int buy_help_checkoff = 0x7f02001e;

        public static final int buy_help_checkon = 0x7f02001f;

        public static final int buy_help_closeoff = 0x7f020020;

        public static final int buy_help_closeon = 0x7f020021;

        public static final int buy_item1 = 0x7f020022;

        public static final int buy_item2 = 0x7f020023;

        public static final int buybtn1_en_off = 0x7f020024;

        public static final int buybtn1_en_on = 0x7f020025;

        public static final int buybtn1_po_off = 0x7f020026;

        public static final int buybtn1_po_on = 0x7f020027;

        public static final int buybtn2_en_off = 0x7f020028;

        public static final int buybtn2_en_on = 0x7f020029;

        public static final int buybtn2_po_off = 0x7f02002a;

        public static final int buybtn2_po_on = 0x7f02002b;

        public static final int buybtn3_en_off = 0x7f02002c;

        public static final int buybtn3_en_on = 0x7f02002d;

        public static final int buybtn3_po_off = 0x7f02002e;

        public static final int buybtn3_po_on = 0x7f02002f;

        public static final int buybtn4_en_off = 0x7f020030;

        public static final int buybtn4_en_on = 0x7f020031;

        public static final int buybtn4_po_off = 0x7f020032;

        public static final int buybtn4_po_on = 0x7f020033;

        public static final int check_off = 0x7f020034;

        public static final int check_on = 0x7f020035;

        public static final int clear = 0x7f020036;

        public static final int complete = 0x7f020037;

        public static final int copyright = 0x7f020038;

        public static final int excellent = 0x7f020039;

        public static final int faq_off = 0x7f02003a;

        public static final int faq_on = 0x7f02003b;

        public static final int gameback = 0x7f02003c;

        public static final int gear_off = 0x7f02003d;

        public static final int gear_on = 0x7f02003e;

        public static final int go_0 = 0x7f02003f;

        public static final int go_1 = 0x7f020040;

        public static final int go_2 = 0x7f020041;

        public static final int go_3 = 0x7f020042;

        public static final int go_4 = 0x7f020043;

        public static final int go_5 = 0x7f020044;

        public static final int go_6 = 0x7f020045;

        public static final int go_7 = 0x7f020046;

        public static final int go_8 = 0x7f020047;

        public static final int go_9 = 0x7f020048;

        public static final int go_s_0 = 0x7f020049;

        public static final int go_s_1 = 0x7f02004a;

        public static final int go_s_2 = 0x7f02004b;

        public static final int go_s_3 = 0x7f02004c;

        public static final int go_s_4 = 0x7f02004d;

        public static final int go_s_5 = 0x7f02004e;

        public static final int go_s_6 = 0x7f02004f;

        public static final int go_s_7 = 0x7f020050;

        public static final int go_s_8 = 0x7f020051;

        public static final int go_s_9 = 0x7f020052;

        public static final int go_s_slash = 0x7f020053;

        public static final int googleplay = 0x7f020054;

        public static final int header = 0x7f020055;

        public static final int help = 0x7f020056;

        public static final int help_mail_off = 0x7f020057;

        public static final int help_mail_on = 0x7f020058;

        public static final int help_slide_1 = 0x7f020059;

        public static final int help_slide_2 = 0x7f02005a;

        public static final int help_slide_3 = 0x7f02005b;

        public static final int help_slide_4 = 0x7f02005c;

        public static final int help_slide_5 = 0x7f02005d;

        public static final int help_slide_6 = 0x7f02005e;

        public static final int help_slide_7 = 0x7f02005f;

        public static final int help_slide_back = 0x7f020060;

        public static final int help_web_off = 0x7f020061;

        public static final int help_web_on = 0x7f020062;

        public static final int hint = 0x7f020063;

        public static final int hint3 = 0x7f020064;

        public static final int hint_off = 0x7f020065;

        public static final int hint_on = 0x7f020066;

        public static final int home_off = 0x7f020067;

        public static final int home_on = 0x7f020068;

        public static final int homeemodoru_off = 0x7f020069;

        public static final int homeemodoru_on = 0x7f02006a;

        public static final int icon = 0x7f02006b;

        public static final int img01 = 0x7f02006c;

        public static final int info = 0x7f02006d;

        public static final int infom_off = 0x7f02006e;

        public static final int infom_on = 0x7f02006f;

        public static final int jyokyu_off = 0x7f020070;

        public static final int jyokyu_on = 0x7f020071;

        public static final int kaisetsu_off = 0x7f020072;

        public static final int kaisetsu_on = 0x7f020073;

        public static final int kaisetu_back = 0x7f020074;

        public static final int kongohyouji = 0x7f020075;

        public static final int koumokubetsu_off = 0x7f020076;

        public static final int koumokubetsu_on = 0x7f020077;

        public static final int koushin_off = 0x7f020078;

        public static final int koushin_on = 0x7f020079;

        public static final int kyu_off = 0x7f02007a;

        public static final int kyu_on = 0x7f02007b;

        public static final int level_off = 0x7f02007c;

        public static final int level_on = 0x7f02007d;

        public static final int level_tsuika_1_off = 0x7f02007e;

        public static final int level_tsuika_1_on = 0x7f02007f;

        public static final int level_tsuika_2_off = 0x7f020080;

        public static final int level_tsuika_2_on = 0x7f020081;

        public static final int line = 0x7f020082;

        public static final int line_h10 = 0x7f020083;

        public static final int load = 0x7f020084;

        public static final int load2 = 0x7f020085;

        public static final int load_clear = 0x7f020086;

        public static final int load_full = 0x7f020087;

        public static final int loadtext = 0x7f020088;

        public static final int mesh = 0x7f020089;

        public static final int mesh_s = 0x7f02008a;

        public static final int modoru_off = 0x7f02008b;

        public static final int modoru_on = 0x7f02008c;

        public static final int mondailiste_off = 0x7f02008d;

        public static final int mondailiste_on = 0x7f02008e;

        public static final int muryoupointoff = 0x7f02008f;

        public static final int nanya = 0x7f020090;

        public static final int nigate = 0x7f020091;

        public static final int nihongo_off = 0x7f020092;

        public static final int nihongo_on = 0x7f020093;

        public static final int nihonngo_off = 0x7f020094;

        public static final int nihonngo_on = 0x7f020095;

        public static final int nogate_off = 0x7f020096;

        public static final int nogate_on = 0x7f020097;

        public static final int number1 = 0x7f020098;

        public static final int number2 = 0x7f020099;

        public static final int number3 = 0x7f02009a;

        public static final int number4 = 0x7f02009b;

        public static final int numberbatsu = 0x7f02009c;

        public static final int numbermaru = 0x7f02009d;

        public static final int osusume_off = 0x7f02009e;

        public static final int osusume_on = 0x7f02009f;

        public static final int percent_l = 0x7f0200a0;

        public static final int percent_l_100 = 0x7f0200a1;

        public static final int percent_s_0 = 0x7f0200a2;

        public static final int percent_s_100 = 0x7f0200a3;

        public static final int percent_s_off = 0x7f0200a4;

        public static final int percent_s_on = 0x7f0200a5;

        public static final int play_off = 0x7f0200a6;

        public static final int play_on = 0x7f0200a7;

        public static final int playreview_back = 0x7f0200a8;

        public static final int playreview_lock = 0x7f0200a9;

        public static final int playreview_next_off = 0x7f0200aa;

        public static final int playreview_next_off_2 = 0x7f0200ab;

        public static final int playreview_next_on = 0x7f0200ac;

        public static final int playreview_off = 0x7f0200ad;

        public static final int playreview_on = 0x7f0200ae;

        public static final int playreview_play = 0x7f0200af;

        public static final int playreview_prev_off = 0x7f0200b0;

        public static final int playreview_prev_off_2 = 0x7f0200b1;

        public static final int playreview_prev_on = 0x7f0200b2;

        public static final int playreview_stop = 0x7f0200b3;

        public static final int popup = 0x7f0200b4;

        public static final int popup_nooff = 0x7f0200b5;

        public static final int popup_noon = 0x7f0200b6;

        public static final int popup_text = 0x7f0200b7;

        public static final int popup_text_a = 0x7f0200b8;

        public static final int popup_text_b = 0x7f0200b9;

        public static final int popup_yesoff = 0x7f0200ba;

        public static final int popup_yeson = 0x7f0200bb;

        public static final int progressbar_front = 0x7f0200bc;

        public static final int question_line = 0x7f0200bd;

        public static final int question_off = 0x7f0200be;

        public static final int question_on = 0x7f0200bf;

        public static final int rem_toi01 = 0x7f0200c0;

        public static final int rem_toi02 = 0x7f0200c1;

        public static final int rem_toi03 = 0x7f0200c2;

        public static final int rem_toi04 = 0x7f0200c3;

        public static final int rem_toi05 = 0x7f0200c4;

        public static final int rem_toi06 = 0x7f0200c5;

        public static final int rem_toi07 = 0x7f0200c6;

        public static final int rem_toi08 = 0x7f0200c7;

        public static final int rem_toi09 = 0x7f0200c8;

        public static final int rem_toi10 = 0x7f0200c9;

        public static final int review_off = 0x7f0200ca;

        public static final int review_on = 0x7f0200cb;

        public static final int sankaku = 0x7f0200cc;

        public static final int seikai_batsu_01 = 0x7f0200cd;

        public static final int seikai_batsu_02 = 0x7f0200ce;

        public static final int seikai_batsu_03 = 0x7f0200cf;

        public static final int seikai_batsu_04 = 0x7f0200d0;

        public static final int seikai_batsu_05 = 0x7f0200d1;

        public static final int seikai_batsu_06 = 0x7f0200d2;

        public static final int seikai_batsu_07 = 0x7f0200d3;

        public static final int seikai_batsu_08 = 0x7f0200d4;

        public static final int seikai_batsu_09 = 0x7f0200d5;

        public static final int seikai_batsu_10 = 0x7f0200d6;

        public static final int seikai_batsu_11 = 0x7f0200d7;

        public static final int seikai_batsu_12 = 0x7f0200d8;

        public static final int seikai_batsu_13 = 0x7f0200d9;

        public static final int seikai_maru_01 = 0x7f0200da;

        public static final int seikai_maru_02 = 0x7f0200db;

        public static final int seikai_maru_03 = 0x7f0200dc;

        public static final int seikai_maru_04 = 0x7f0200dd;

        public static final int seikai_maru_05 = 0x7f0200de;

        public static final int seikai_maru_06 = 0x7f0200df;

        public static final int seikai_maru_07 = 0x7f0200e0;

        public static final int seikai_maru_08 = 0x7f0200e1;

        public static final int seikai_maru_09 = 0x7f0200e2;

        public static final int seikai_maru_10 = 0x7f0200e3;

        public static final int seikai_maru_11 = 0x7f0200e4;

        public static final int seikai_maru_12 = 0x7f0200e5;

        public static final int seikai_maru_13 = 0x7f0200e6;

        public static final int seikai_maru_14 = 0x7f0200e7;

        public static final int seikai_maru_15 = 0x7f0200e8;

        public static final int seikairistu = 0x7f0200e9;

        public static final int seikairistu_100 = 0x7f0200ea;

        public static final int seikaisu = 0x7f0200eb;

        public static final int seikaisu_100 = 0x7f0200ec;

        public static final int sita_off = 0x7f0200ed;

        public static final int sita_on = 0x7f0200ee;

        public static final int sogo = 0x7f0200ef;

        public static final int sogo_100 = 0x7f0200f0;

        public static final int sound_english = 0x7f0200f1;

        public static final int sound_english_on = 0x7f0200f2;

        public static final int sound_japanese = 0x7f0200f3;

        public static final int sound_japanese_on = 0x7f0200f4;

        public static final int stage01 = 0x7f0200f5;

        public static final int stage01_k80 = 0x7f0200f6;

        public static final int stage02 = 0x7f0200f7;

        public static final int stage02_k80 = 0x7f0200f8;

        public static final int stage03 = 0x7f0200f9;

        public static final int stage03_k80 = 0x7f0200fa;

        public static final int stage04 = 0x7f0200fb;

        public static final int stage04_k80 = 0x7f0200fc;

        public static final int stage05 = 0x7f0200fd;

        public static final int stage05_k80 = 0x7f0200fe;

        public static final int stage06 = 0x7f0200ff;

        public static final int stage06_k80 = 0x7f020100;

        public static final int stage07 = 0x7f020101;

        public static final int stage07_k80 = 0x7f020102;

        public static final int stage08 = 0x7f020103;

        public static final int stage08_k80 = 0x7f020104;

        public static final int stage09 = 0x7f020105;

        public static final int stage09_k80 = 0x7f020106;

        public static final int stage10 = 0x7f020107;

        public static final int stage10_k80 = 0x7f020108;

        public static final int stage_off = 0x7f020109;

        public static final int stage_on = 0x7f02010a;

        public static final int stageback = 0x7f02010b;

        public static final int sudeni = 0x7f02010c;

        public static final int syokyu_off = 0x7f02010d;

        public static final int syokyu_on = 0x7f02010e;

        public static final int tasseiritu_l = 0x7f02010f;

        public static final int tasseiritu_l_100 = 0x7f020110;

        public static final int tasseiritu_s_0 = 0x7f020111;

        public static final int tasseiritu_s_100 = 0x7f020112;

        public static final int tasseiritu_s_off = 0x7f020113;

        public static final int tasseiritu_s_on = 0x7f020114;

        public static final int title = 0x7f020115;

        public static final int tojiru_off = 0x7f020116;

        public static final int tojiru_on = 0x7f020117;

        public static final int tomei = 0x7f020118;

        public static final int top_imaoff = 0x7f020119;

        public static final int top_imaon = 0x7f02011a;

        public static final int top_logo = 0x7f02011b;

        public static final int top_maboff = 0x7f02011c;

        public static final int top_mabon = 0x7f02011d;

        public static final int top_monoff = 0x7f02011e;

        public static final int top_monon = 0x7f02011f;

        public static final int top_tsuikaoff = 0x7f020120;

        public static final int top_tsuikaon = 0x7f020121;

        public static final int touchtonext = 0x7f020122;

        public static final int tuginomondaihe_off = 0x7f020123;

        public static final int tuginomondaihe_on = 0x7f020124;

        public static final int tuginomone_off = 0x7f020125;

        public static final int tuginomone_on = 0x7f020126;

        public static final int tyukyu_off = 0x7f020127;

        public static final int tyukyu_on = 0x7f020128;

        public static final int ue_off = 0x7f020129;

        public static final int ue_on = 0x7f02012a;

        public static final int under_back = 0x7f02012b;

        public static final int under_off = 0x7f02012c;

        public static final int under_on = 0x7f02012d;

        public static final int waku_ad = 0x7f02012e;

        public static final int zokkou = 0x7f02012f;
    }

    public static final class id {
        public static final int FrameLayout01 = 0x7f080072;

        public static final int FrameLayout02 = 0x7f0801b4;

        public static final int FrameLayout03 = 0x7f08019d;

        public static final int FrameLayout04 = 0x7f080186;

        public static final int FrameLayout05 = 0x7f08016f;

        public static final int FrameLayout06 = 0x7f080156;

        public static final int FrameLayout07 = 0x7f08013f;

        public static final int FrameLayout08 = 0x7f080126;

        public static final int FrameLayout09 = 0x7f080110;

        public static final int FrameLayout10 = 0x7f0801dd;

        public static final int ImageView02 = 0x7f080036;

        public static final int ImageView06 = 0x7f080262;

        public static final int LayoutMain = 0x7f080075;

        public static final int Layout_helpParts = 0x7f080073;

        public static final int Layout_page = 0x7f080083;

        public static final int Layout_slide1 = 0x7f080076;

        public static final int Layout_slide2 = 0x7f080078;

        public static final int Layout_slide3 = 0x7f08007a;

        public static final int Layout_slide4 = 0x7f08007c;

        public static final int Layout_slide5 = 0x7f08007e;

        public static final int Layout_slide6 = 0x7f080080;

        public static final int Layout_slide7 = 0x7f080082;

        public static final int LinearLayout01 = 0x7f080089;

        public static final int LinearLayout02 = 0x7f08008b;

        public static final int LinearLayout03 = 0x7f08008c;

        public static final int LinearLayout04 = 0x7f08008e;

        public static final int LinearLayout05 = 0x7f08008f;

        public static final int LinearLayout06 = 0x7f080091;

        public static final int LinearLayout07 = 0x7f080092;

        public static final int LinearLayout08 = 0x7f080096;

        public static final int LinearLayout100 = 0x7f080149;

        public static final int LinearLayout101 = 0x7f080146;

        public static final int LinearLayout102 = 0x7f08014c;

        public static final int LinearLayout103 = 0x7f080147;

        public static final int LinearLayout104 = 0x7f080142;

        public static final int LinearLayout105 = 0x7f08014a;

        public static final int LinearLayout106 = 0x7f080144;

        public static final int LinearLayout107 = 0x7f080143;

        public static final int LinearLayout108 = 0x7f080145;

        public static final int LinearLayout109 = 0x7f080163;

        public static final int LinearLayout110 = 0x7f08015d;

        public static final int LinearLayout111 = 0x7f080160;

        public static final int LinearLayout112 = 0x7f08015b;

        public static final int LinearLayout113 = 0x7f080161;

        public static final int LinearLayout114 = 0x7f080159;

        public static final int LinearLayout115 = 0x7f08015c;

        public static final int LinearLayout116 = 0x7f08015a;

        public static final int LinearLayout117 = 0x7f08015e;

        public static final int LinearLayout118 = 0x7f080167;

        public static final int LinearLayout119 = 0x7f080177;

        public static final int LinearLayout120 = 0x7f080172;

        public static final int LinearLayout121 = 0x7f080175;

        public static final int LinearLayout122 = 0x7f080174;

        public static final int LinearLayout123 = 0x7f08017a;

        public static final int LinearLayout124 = 0x7f080176;

        public static final int LinearLayout125 = 0x7f080179;

        public static final int LinearLayout126 = 0x7f080181;

        public static final int LinearLayout127 = 0x7f080180;

        public static final int LinearLayout128 = 0x7f08017c;

        public static final int LinearLayout129 = 0x7f080190;

        public static final int LinearLayout130 = 0x7f080198;

        public static final int LinearLayout131 = 0x7f080197;

        public static final int LinearLayout132 = 0x7f080193;

        public static final int LinearLayout133 = 0x7f08018c;

        public static final int LinearLayout134 = 0x7f08018b;

        public static final int LinearLayout135 = 0x7f080191;

        public static final int LinearLayout136 = 0x7f08018d;

        public static final int LinearLayout137 = 0x7f08018e;

        public static final int LinearLayout138 = 0x7f08018a;

        public static final int LinearLayout139 = 0x7f0801ae;

        public static final int LinearLayout140 = 0x7f0801a2;

        public static final int LinearLayout141 = 0x7f0801a8;

        public static final int LinearLayout142 = 0x7f0801aa;

        public static final int LinearLayout143 = 0x7f0801a3;

        public static final int LinearLayout144 = 0x7f0801a1;

        public static final int LinearLayout145 = 0x7f0801a4;

        public static final int LinearLayout146 = 0x7f0801a5;

        public static final int LinearLayout147 = 0x7f0801a7;

        public static final int LinearLayout148 = 0x7f0801a0;

        public static final int LinearLayout149 = 0x7f0801bf;

        public static final int LinearLayout15 = 0x7f080086;

        public static final int LinearLayout150 = 0x7f0801c1;

        public static final int LinearLayout151 = 0x7f0801ba;

        public static final int LinearLayout152 = 0x7f0801b8;

        public static final int LinearLayout153 = 0x7f0801bb;

        public static final int LinearLayout154 = 0x7f0801bc;

        public static final int LinearLayout155 = 0x7f0801be;

        public static final int LinearLayout156 = 0x7f0801c5;

        public static final int LinearLayout157 = 0x7f0801b7;

        public static final int LinearLayout158 = 0x7f0801c6;

        public static final int LinearLayout16 = 0x7f0801b5;

        public static final int LinearLayout17 = 0x7f0801b9;

        public static final int LinearLayout18 = 0x7f0801e0;

        public static final int LinearLayout180 = 0x7f0800c7;

        public static final int LinearLayout181 = 0x7f0800c8;

        public static final int LinearLayout182 = 0x7f0800c9;

        public static final int LinearLayout183 = 0x7f0800d3;

        public static final int LinearLayout184 = 0x7f0800d2;

        public static final int LinearLayout185 = 0x7f0800ca;

        public static final int LinearLayout186 = 0x7f0800cd;

        public static final int LinearLayout187 = 0x7f0800cb;

        public static final int LinearLayout188 = 0x7f0800ce;

        public static final int LinearLayout189 = 0x7f0800e2;

        public static final int LinearLayout19 = 0x7f0801de;

        public static final int LinearLayout190 = 0x7f0800c6;

        public static final int LinearLayout191 = 0x7f0800df;

        public static final int LinearLayout192 = 0x7f0800db;

        public static final int LinearLayout193 = 0x7f0800dd;

        public static final int LinearLayout194 = 0x7f0800dc;

        public static final int LinearLayout195 = 0x7f0800e6;

        public static final int LinearLayout196 = 0x7f0800e7;

        public static final int LinearLayout197 = 0x7f0800e1;

        public static final int LinearLayout198 = 0x7f0800de;

        public static final int LinearLayout199 = 0x7f0800da;

        public static final int LinearLayout20 = 0x7f0801ca;

        public static final int LinearLayout200 = 0x7f0800f6;

        public static final int LinearLayout201 = 0x7f0800f2;

        public static final int LinearLayout202 = 0x7f0800ee;

        public static final int LinearLayout203 = 0x7f0800f3;

        public static final int LinearLayout204 = 0x7f0800ef;

        public static final int LinearLayout205 = 0x7f0800f1;

        public static final int LinearLayout206 = 0x7f0800f0;

        public static final int LinearLayout207 = 0x7f0800fa;

        public static final int LinearLayout208 = 0x7f0800fb;

        public static final int LinearLayout209 = 0x7f0800f5;

        public static final int LinearLayout21 = 0x7f0801c7;

        public static final int LinearLayout22 = 0x7f0801b0;

        public static final int LinearLayout23 = 0x7f0801ef;

        public static final int LinearLayout24 = 0x7f0801b2;

        public static final int LinearLayout25 = 0x7f0801af;

        public static final int LinearLayout26 = 0x7f0801b3;

        public static final int LinearLayout27 = 0x7f08019e;

        public static final int LinearLayout28 = 0x7f0801ee;

        public static final int LinearLayout29 = 0x7f08016d;

        public static final int LinearLayout30 = 0x7f08016e;

        public static final int LinearLayout31 = 0x7f0800d5;

        public static final int LinearLayout32 = 0x7f0801e2;

        public static final int LinearLayout33 = 0x7f0801e8;

        public static final int LinearLayout35 = 0x7f080187;

        public static final int LinearLayout36 = 0x7f080189;

        public static final int LinearLayout37 = 0x7f0801ea;

        public static final int LinearLayout38 = 0x7f0801e3;

        public static final int LinearLayout39 = 0x7f0801e1;

        public static final int LinearLayout40 = 0x7f080199;

        public static final int LinearLayout41 = 0x7f080182;

        public static final int LinearLayout42 = 0x7f0801e4;

        public static final int LinearLayout43 = 0x7f080184;

        public static final int LinearLayout44 = 0x7f080173;

        public static final int LinearLayout45 = 0x7f080185;

        public static final int LinearLayout46 = 0x7f080170;

        public static final int LinearLayout47 = 0x7f0801e5;

        public static final int LinearLayout48 = 0x7f08013d;

        public static final int LinearLayout49 = 0x7f08013e;

        public static final int LinearLayout50 = 0x7f0800d6;

        public static final int LinearLayout51 = 0x7f0801d9;

        public static final int LinearLayout52 = 0x7f0801f0;

        public static final int LinearLayout53 = 0x7f0801db;

        public static final int LinearLayout54 = 0x7f080157;

        public static final int LinearLayout55 = 0x7f080168;

        public static final int LinearLayout56 = 0x7f0801e7;

        public static final int LinearLayout57 = 0x7f0801dc;

        public static final int LinearLayout58 = 0x7f0801ce;

        public static final int LinearLayout59 = 0x7f080169;

        public static final int LinearLayout60 = 0x7f080152;

        public static final int LinearLayout61 = 0x7f0801cb;

        public static final int LinearLayout62 = 0x7f080154;

        public static final int LinearLayout63 = 0x7f080150;

        public static final int LinearLayout64 = 0x7f080155;

        public static final int LinearLayout65 = 0x7f080140;

        public static final int LinearLayout66 = 0x7f0801cc;

        public static final int LinearLayout67 = 0x7f08010e;

        public static final int LinearLayout68 = 0x7f08010f;

        public static final int LinearLayout69 = 0x7f0800e8;

        public static final int LinearLayout73 = 0x7f080127;

        public static final int LinearLayout74 = 0x7f08012a;

        public static final int LinearLayout78 = 0x7f080139;

        public static final int LinearLayout79 = 0x7f080122;

        public static final int LinearLayout81 = 0x7f080124;

        public static final int LinearLayout82 = 0x7f080113;

        public static final int LinearLayout83 = 0x7f080125;

        public static final int LinearLayout84 = 0x7f080111;

        public static final int LinearLayout85 = 0x7f0800c2;

        public static final int LinearLayout86 = 0x7f0800d4;

        public static final int LinearLayout87 = 0x7f0800c3;

        public static final int LinearLayout88 = 0x7f0800c1;

        public static final int LinearLayout89 = 0x7f08012b;

        public static final int LinearLayout90 = 0x7f08012c;

        public static final int LinearLayout91 = 0x7f080138;

        public static final int LinearLayout92 = 0x7f080137;

        public static final int LinearLayout93 = 0x7f08012d;

        public static final int LinearLayout94 = 0x7f080130;

        public static final int LinearLayout95 = 0x7f08012e;

        public static final int LinearLayout96 = 0x7f080133;

        public static final int LinearLayout97 = 0x7f080131;

        public static final int LinearLayout98 = 0x7f080129;

        public static final int LinearLayout99 = 0x7f080151;

        public static final int ProgressBar01 = 0x7f0800b4;

        public static final int btn_back_title = 0x7f080023;

        public static final int btn_choice1 = 0x7f08020f;

        public static final int btn_choice2 = 0x7f080211;

        public static final int btn_choice3 = 0x7f080213;

        public static final int btn_choice4 = 0x7f080215;

        public static final int chk_help_setsumei = 0x7f080037;

        public static final int frameLayout1 = 0x7f080003;

        public static final int frameLayout2 = 0x7f080013;

        public static final int frameLayout3 = 0x7f08002d;

        public static final int frameLayout4 = 0x7f0800d7;

        public static final int frameLayout5 = 0x7f0800eb;

        public static final int frameLayout8 = 0x7f0801fe;

        public static final int frameLayout9 = 0x7f080224;

        public static final int frame_hint = 0x7f080203;

        public static final int help_img_page1 = 0x7f080077;

        public static final int help_img_page2 = 0x7f080079;

        public static final int help_img_page3 = 0x7f08007b;

        public static final int help_img_page4 = 0x7f08007d;

        public static final int help_img_page5 = 0x7f08007f;

        public static final int help_img_page6 = 0x7f080081;

        public static final int help_img_page7 = 0x7f080001;

        public static final int help_txt_slide_1 = 0x7f080084;

        public static final int hsv_help = 0x7f080074;

        public static final int imageView1 = 0x7f080022;

        public static final int img_Point_1 = 0x7f08003f;

        public static final int img_Point_2 = 0x7f08003e;

        public static final int img_Point_3 = 0x7f08003d;

        public static final int img_back = 0x7f08002f;

        public static final int img_back_help = 0x7f080070;

        public static final int img_batu = 0x7f08020c;

        public static final int img_btn_all_en = 0x7f080065;

        public static final int img_btn_all_po = 0x7f080066;

        public static final int img_btn_app = 0x7f080090;

        public static final int img_btn_back = 0x7f080032;

        public static final int img_btn_backhome = 0x7f080268;

        public static final int img_btn_cancel = 0x7f08006a;

        public static final int img_btn_close = 0x7f080039;

        public static final int img_btn_faq = 0x7f08008d;

        public static final int img_btn_getPoint = 0x7f08003b;

        public static final int img_btn_help = 0x7f080033;

        public static final int img_btn_hint = 0x7f080204;

        public static final int img_btn_home = 0x7f0801f9;

        public static final int img_btn_info = 0x7f0800a0;

        public static final int img_btn_kaisetu = 0x7f08021b;

        public static final int img_btn_kirikae = 0x7f0800b0;

        public static final int img_btn_level1 = 0x7f0800c5;

        public static final int img_btn_level1_en = 0x7f080044;

        public static final int img_btn_level1_po = 0x7f080045;

        public static final int img_btn_level2 = 0x7f0800d9;

        public static final int img_btn_level23voice_en = 0x7f080060;

        public static final int img_btn_level23voice_po = 0x7f080061;

        public static final int img_btn_level2_en = 0x7f08004b;

        public static final int img_btn_level2_po = 0x7f08004c;

        public static final int img_btn_level3 = 0x7f0800ed;

        public static final int img_btn_level3_en = 0x7f080052;

        public static final int img_btn_level3_po = 0x7f080053;

        public static final int img_btn_mabudachi = 0x7f080271;

        public static final int img_btn_mail = 0x7f080095;

        public static final int img_btn_mondai = 0x7f08026b;

        public static final int img_btn_mondaituika = 0x7f08026f;

        public static final int img_btn_next = 0x7f08022b;

        public static final int img_btn_next_kaisetu = 0x7f080217;

        public static final int img_btn_nigate = 0x7f08000a;

        public static final int img_btn_no = 0x7f08006d;

        public static final int img_btn_osarai = 0x7f08026d;

        public static final int img_btn_play = 0x7f0800a3;

        public static final int img_btn_play_en = 0x7f080220;

        public static final int img_btn_play_jp = 0x7f080227;

        public static final int img_btn_playnext = 0x7f0800a5;

        public static final int img_btn_playprev = 0x7f0800a2;

        public static final int img_btn_setting = 0x7f0800ab;

        public static final int img_btn_stage1 = 0x7f080112;

        public static final int img_btn_stage10 = 0x7f0801df;

        public static final int img_btn_stage2 = 0x7f080128;

        public static final int img_btn_stage3 = 0x7f080141;

        public static final int img_btn_stage4 = 0x7f080158;

        public static final int img_btn_stage5 = 0x7f080171;

        public static final int img_btn_stage6 = 0x7f080188;

        public static final int img_btn_stage7 = 0x7f08019f;

        public static final int img_btn_stage8 = 0x7f0801b6;

        public static final int img_btn_stage9 = 0x7f0801cd;

        public static final int img_btn_sudeni = 0x7f0800b1;

        public static final int img_btn_tuika = 0x7f0801f6;

        public static final int img_btn_tuika_s = 0x7f0801f8;

        public static final int img_btn_update_buy = 0x7f08008a;

        public static final int img_btn_voice_en = 0x7f080059;

        public static final int img_btn_voice_lock = 0x7f0800a7;

        public static final int img_btn_voice_po = 0x7f08005a;

        public static final int img_btn_web = 0x7f080094;

        public static final int img_btn_yaku = 0x7f08021a;

        public static final int img_btn_yes = 0x7f08006c;

        public static final int img_complete_stage1 = 0x7f080119;

        public static final int img_complete_stage10 = 0x7f0801e6;

        public static final int img_complete_stage2 = 0x7f08012f;

        public static final int img_complete_stage3 = 0x7f080148;

        public static final int img_complete_stage4 = 0x7f08015f;

        public static final int img_complete_stage5 = 0x7f080178;

        public static final int img_complete_stage6 = 0x7f08018f;

        public static final int img_complete_stage7 = 0x7f0801a6;

        public static final int img_complete_stage8 = 0x7f0801bd;

        public static final int img_complete_stage9 = 0x7f0801d3;

        public static final int img_copy = 0x7f080273;

        public static final int img_excellent = 0x7f08023d;

        public static final int img_level = 0x7f08024f;

        public static final int img_level1 = 0x7f0800cc;

        public static final int img_level2 = 0x7f0800e0;

        public static final int img_level3 = 0x7f0800f4;

        public static final int img_level_top = 0x7f080234;

        public static final int img_loadtext = 0x7f0800b5;

        public static final int img_logo = 0x7f08026a;

        public static final int img_maru = 0x7f08020a;

        public static final int img_mesh = 0x7f080038;

        public static final int img_message = 0x7f08006b;

        public static final int img_mondai_1 = 0x7f08023c;

        public static final int img_mondai_10 = 0x7f08023b;

        public static final int img_msg_nigate = 0x7f08022f;

        public static final int img_nanya = 0x7f0800b2;

        public static final int img_nigate_off = 0x7f080017;

        public static final int img_nigate_on = 0x7f080015;

        public static final int img_no_question = 0x7f0801fc;

        public static final int img_percent_level = 0x7f080255;

        public static final int img_percent_level1 = 0x7f0800d1;

        public static final int img_percent_level2 = 0x7f0800e5;

        public static final int img_percent_level3 = 0x7f0800f9;

        public static final int img_percent_sogo = 0x7f0800bd;

        public static final int img_percent_sougou = 0x7f08025e;

        public static final int img_percent_stage = 0x7f080249;

        public static final int img_percent_stage1 = 0x7f08011f;

        public static final int img_percent_stage10 = 0x7f0801ed;

        public static final int img_percent_stage2 = 0x7f080136;

        public static final int img_percent_stage3 = 0x7f08014f;

        public static final int img_percent_stage4 = 0x7f080166;

        public static final int img_percent_stage5 = 0x7f08017f;

        public static final int img_percent_stage6 = 0x7f080196;

        public static final int img_percent_stage7 = 0x7f0801ad;

        public static final int img_percent_stage8 = 0x7f0801c4;

        public static final int img_percent_stage9 = 0x7f0801d8;

        public static final int img_seikai_1 = 0x7f080239;

        public static final int img_seikai_10 = 0x7f080238;

        public static final int img_seikaisu = 0x7f080237;

        public static final int img_select_level1 = 0x7f080101;

        public static final int img_select_level2 = 0x7f080103;

        public static final int img_select_level3 = 0x7f080105;

        public static final int img_slash = 0x7f08023a;

        public static final int img_sogo = 0x7f0800b8;

        public static final int img_sougou = 0x7f080258;

        public static final int img_stage = 0x7f080242;

        public static final int img_stage10 = 0x7f0801e9;

        public static final int img_stage2 = 0x7f080132;

        public static final int img_stage3 = 0x7f08014b;

        public static final int img_stage4 = 0x7f080162;

        public static final int img_stage5 = 0x7f08017b;

        public static final int img_stage6 = 0x7f080192;

        public static final int img_stage7 = 0x7f0801a9;

        public static final int img_stage8 = 0x7f0801c0;

        public static final int img_stage9 = 0x7f0801d5;

        public static final int img_stage_top = 0x7f080235;

        public static final int img_tasseiritu_level = 0x7f080251;

        public static final int img_tasseiritu_level1 = 0x7f0800cf;

        public static final int img_tasseiritu_level2 = 0x7f0800e3;

        public static final int img_tasseiritu_level3 = 0x7f0800f7;

        public static final int img_tasseiritu_sogo = 0x7f0800b9;

        public static final int img_tasseiritu_sogo_1 = 0x7f0800bc;

        public static final int img_tasseiritu_sogo_10 = 0x7f0800bb;

        public static final int img_tasseiritu_sogo_100 = 0x7f0800ba;

        public static final int img_tasseiritu_sougou = 0x7f08025a;

        public static final int img_tasseiritu_stage = 0x7f080245;

        public static final int img_tasseiritu_stage1 = 0x7f08011d;

        public static final int img_tasseiritu_stage10 = 0x7f0801eb;

        public static final int img_tasseiritu_stage2 = 0x7f080134;

        public static final int img_tasseiritu_stage3 = 0x7f08014d;

        public static final int img_tasseiritu_stage4 = 0x7f080164;

        public static final int img_tasseiritu_stage5 = 0x7f08017d;

        public static final int img_tasseiritu_stage6 = 0x7f080194;

        public static final int img_tasseiritu_stage7 = 0x7f0801ab;

        public static final int img_tasseiritu_stage8 = 0x7f0801c2;

        public static final int img_tasseiritu_stage9 = 0x7f0801d6;

        public static final int img_touch_to_next = 0x7f080206;

        public static final int layoutBtnMail = 0x7f080010;

        public static final int layoutBtnWeb = 0x7f080093;

        public static final int layout_advice = 0x7f080264;

        public static final int layout_all = 0x7f080000;

        public static final int layout_back = 0x7f08002e;

        public static final int layout_back_help = 0x7f08006f;

        public static final int layout_btn = 0x7f080267;

        public static final int layout_btn_nigate = 0x7f080009;

        public static final int layout_btn_tuika = 0x7f0801f5;

        public static final int layout_buy_btn_all = 0x7f080021;

        public static final int layout_buy_btn_chujyokikinagashi = 0x7f08002a;

        public static final int layout_buy_btn_chukyu = 0x7f0801da;

        public static final int layout_buy_btn_jyokyu = 0x7f0800ad;

        public static final int layout_buy_btn_kikinagashi = 0x7f0801d4;

        public static final int layout_buy_btn_level1 = 0x7f080043;

        public static final int layout_buy_btn_level2 = 0x7f08004a;

        public static final int layout_buy_btn_level23voice = 0x7f08005f;

        public static final int layout_buy_btn_level3 = 0x7f080051;

        public static final int layout_buy_btn_voice = 0x7f080058;

        public static final int layout_buy_item_list = 0x7f08003a;

        public static final int layout_buy_sumi_all = 0x7f080067;

        public static final int layout_buy_sumi_chujyokikinagashi = 0x7f0801d0;

        public static final int layout_buy_sumi_chukyu = 0x7f0800ac;

        public static final int layout_buy_sumi_jyokyu = 0x7f0800af;

        public static final int layout_buy_sumi_kikinagashi = 0x7f0801cf;

        public static final int layout_buy_sumi_level1 = 0x7f080046;

        public static final int layout_buy_sumi_level2 = 0x7f08004d;

        public static final int layout_buy_sumi_level23voice = 0x7f080062;

        public static final int layout_buy_sumi_level3 = 0x7f080054;

        public static final int layout_buy_sumi_voice = 0x7f08005b;

        public static final int layout_choice = 0x7f08020d;

        public static final int layout_choice1 = 0x7f08020e;

        public static final int layout_choice2 = 0x7f080210;

        public static final int layout_choice3 = 0x7f080212;

        public static final int layout_choice4 = 0x7f080214;

        public static final int layout_chujyokikinagashi = 0x7f080028;

        public static final int layout_chukyu = 0x7f0801d2;

        public static final int layout_complete = 0x7f08021d;

        public static final int layout_credit = 0x7f080272;

        public static final int layout_ctl = 0x7f0801ff;

        public static final int layout_data = 0x7f080233;

        public static final int layout_faq = 0x7f08009c;

        public static final int layout_head = 0x7f080030;

        public static final int layout_help = 0x7f080071;

        public static final int layout_hint_space = 0x7f080231;

        public static final int layout_info = 0x7f080085;

        public static final int layout_info_btm = 0x7f080097;

        public static final int layout_info_mid = 0x7f080087;

        public static final int layout_item = 0x7f080002;

        public static final int layout_jyokyu = 0x7f0800ae;

        public static final int layout_kaisetu = 0x7f080218;

        public static final int layout_kaisetu_description = 0x7f080222;

        public static final int layout_kaisetu_kirikae = 0x7f080219;

        public static final int layout_kaisetu_next = 0x7f080228;

        public static final int layout_kikinagashi = 0x7f0801d1;

        public static final int layout_level = 0x7f0800be;

        public static final int layout_level1 = 0x7f080042;

        public static final int layout_level2 = 0x7f080048;

        public static final int layout_level23voice = 0x7f08005d;

        public static final int layout_level3 = 0x7f08004f;

        public static final int layout_level_select = 0x7f0800fe;

        public static final int layout_line1 = 0x7f08010c;

        public static final int layout_line2 = 0x7f08013b;

        public static final int layout_line3 = 0x7f08016b;

        public static final int layout_line4 = 0x7f08019b;

        public static final int layout_line5 = 0x7f0801c9;

        public static final int layout_list = 0x7f0800a8;

        public static final int layout_logo = 0x7f080269;

        public static final int layout_mabudachi = 0x7f080270;

        public static final int layout_main = 0x7f08002c;

        public static final int layout_mesh = 0x7f0801f3;

        public static final int layout_mesh_1 = 0x7f0801f4;

        public static final int layout_mesh_s = 0x7f0801f7;

        public static final int layout_mid = 0x7f080034;

        public static final int layout_mondai = 0x7f0801fd;

        public static final int layout_mondaituika = 0x7f08026e;

        public static final int layout_next_kaisetu_btn = 0x7f080216;

        public static final int layout_nodata = 0x7f0800a9;

        public static final int layout_osarai = 0x7f08026c;

        public static final int layout_popup = 0x7f08022d;

        public static final int layout_popup_setsumei = 0x7f080035;

        public static final int layout_prg = 0x7f0800b3;

        public static final int layout_question = 0x7f0801fa;

        public static final int layout_question_batu = 0x7f08020b;

        public static final int layout_question_info = 0x7f080200;

        public static final int layout_question_maru = 0x7f080209;

        public static final int layout_recom_app = 0x7f08009e;

        public static final int layout_ritu = 0x7f08023e;

        public static final int layout_ritu1 = 0x7f08023f;

        public static final int layout_ritu1_narrow = 0x7f080240;

        public static final int layout_ritu1_narrow_l = 0x7f080241;

        public static final int layout_ritu1_narrow_r = 0x7f080243;

        public static final int layout_ritu2 = 0x7f08024b;

        public static final int layout_ritu2_narrow = 0x7f08024c;

        public static final int layout_ritu2_narrow_l = 0x7f08024d;

        public static final int layout_ritu2_narrow_r = 0x7f080256;

        public static final int layout_ritu_line1 = 0x7f08024a;

        public static final int layout_ritu_line2 = 0x7f08025f;

        public static final int layout_score = 0x7f0800b7;

        public static final int layout_seikaisu = 0x7f080236;

        public static final int layout_stage = 0x7f080107;

        public static final int layout_stage1 = 0x7f08010d;

        public static final int layout_stage2 = 0x7f080123;

        public static final int layout_stage3 = 0x7f08013c;

        public static final int layout_stage4 = 0x7f080153;

        public static final int layout_stage5 = 0x7f08016c;

        public static final int layout_stage6 = 0x7f080183;

        public static final int layout_stage7 = 0x7f08019c;

        public static final int layout_stage8 = 0x7f0801b1;

        public static final int layout_stage_btn = 0x7f08010a;

        public static final int layout_stage_space_btm = 0x7f0801f1;

        public static final int layout_stage_space_mid1 = 0x7f08013a;

        public static final int layout_stage_space_mid2 = 0x7f08016a;

        public static final int layout_stage_space_mid3 = 0x7f08019a;

        public static final int layout_stage_space_mid4 = 0x7f0801c8;

        public static final int layout_stage_space_top = 0x7f08010b;

        public static final int layout_stage_ui = 0x7f080108;

        public static final int layout_tasseiritu_level = 0x7f08024e;

        public static final int layout_tasseiritu_percent_level = 0x7f080254;

        public static final int layout_tasseiritu_percent_sougou = 0x7f08025d;

        public static final int layout_tasseiritu_percent_stage = 0x7f080248;

        public static final int layout_tasseiritu_sougou = 0x7f080257;

        public static final int layout_tasseiritu_title_level = 0x7f080250;

        public static final int layout_tasseiritu_title_sougou = 0x7f080259;

        public static final int layout_tasseiritu_title_stage = 0x7f080244;

        public static final int layout_tasseiritu_value_level = 0x7f080252;

        public static final int layout_tasseiritu_value_sougou = 0x7f08025b;

        public static final int layout_tasseiritu_value_stage = 0x7f080246;

        public static final int layout_top = 0x7f0801fb;

        public static final int layout_ui = 0x7f0800b6;

        public static final int layout_voice = 0x7f080056;

        public static final int layout_voice_add = 0x7f0800a6;

        public static final int layout_voice_play = 0x7f0800a1;

        public static final int linearLayout1 = 0x7f080014;

        public static final int linearLayout10 = 0x7f08000e;

        public static final int linearLayout100 = 0x7f08011c;

        public static final int linearLayout11 = 0x7f08000f;

        public static final int linearLayout12 = 0x7f08006e;

        public static final int linearLayout13 = 0x7f080098;

        public static final int linearLayout15 = 0x7f080011;

        public static final int linearLayout16 = 0x7f080012;

        public static final int linearLayout18 = 0x7f0800ff;

        public static final int linearLayout180 = 0x7f0800c4;

        public static final int linearLayout189 = 0x7f0800d8;

        public static final int linearLayout19 = 0x7f080106;

        public static final int linearLayout2 = 0x7f080016;

        public static final int linearLayout20 = 0x7f08021e;

        public static final int linearLayout200 = 0x7f0800ec;

        public static final int linearLayout21 = 0x7f080221;

        public static final int linearLayout210 = 0x7f080100;

        public static final int linearLayout211 = 0x7f080102;

        public static final int linearLayout212 = 0x7f080104;

        public static final int linearLayout22 = 0x7f080004;

        public static final int linearLayout23 = 0x7f08021c;

        public static final int linearLayout24 = 0x7f080229;

        public static final int linearLayout25 = 0x7f08022a;

        public static final int linearLayout26 = 0x7f08022c;

        public static final int linearLayout28 = 0x7f08022e;

        public static final int linearLayout29 = 0x7f080230;

        public static final int linearLayout3 = 0x7f080005;

        public static final int linearLayout30 = 0x7f080208;

        public static final int linearLayout31 = 0x7f0800e9;

        public static final int linearLayout32 = 0x7f080201;

        public static final int linearLayout33 = 0x7f080207;

        public static final int linearLayout34 = 0x7f080260;

        public static final int linearLayout35 = 0x7f080261;

        public static final int linearLayout36 = 0x7f080263;

        public static final int linearLayout4 = 0x7f08001b;

        public static final int linearLayout42 = 0x7f080205;

        public static final int linearLayout43 = 0x7f080223;

        public static final int linearLayout5 = 0x7f08000b;

        public static final int linearLayout50 = 0x7f0800ea;

        public static final int linearLayout6 = 0x7f08000c;

        public static final int linearLayout69 = 0x7f0800fc;

        public static final int linearLayout7 = 0x7f080006;

        public static final int linearLayout8 = 0x7f080069;

        public static final int linearLayout85 = 0x7f0800bf;

        public static final int linearLayout86 = 0x7f080109;

        public static final int linearLayout88 = 0x7f0801f2;

        public static final int linearLayout89 = 0x7f0800c0;

        public static final int linearLayout9 = 0x7f080007;

        public static final int linearLayout90 = 0x7f0800fd;

        public static final int linearLayout91 = 0x7f080115;

        public static final int linearLayout92 = 0x7f080114;

        public static final int linearLayout93 = 0x7f080121;

        public static final int linearLayout94 = 0x7f080116;

        public static final int linearLayout95 = 0x7f080117;

        public static final int linearLayout96 = 0x7f080120;

        public static final int linearLayout97 = 0x7f080118;

        public static final int linearLayout98 = 0x7f08011a;

        public static final int linearLayout99 = 0x7f08011b;

        public static final int listCheckBoxFrame = 0x7f08001c;

        public static final int listSliderFrame = 0x7f080027;

        public static final int listSlider_bar = 0x7f08002b;

        public static final int listbtn_txt_description = 0x7f08001f;

        public static final int listbtn_txt_title = 0x7f08001d;

        public static final int listcheck_chb = 0x7f080026;

        public static final int listcheck_txt_description = 0x7f080025;

        public static final int listcheck_txt_title = 0x7f080024;

        public static final int listslider_txt_title = 0x7f080029;

        public static final int scrollView1 = 0x7f080041;

        public static final int txt_advivce1 = 0x7f080265;

        public static final int txt_advivce2 = 0x7f080266;

        public static final int txt_buy_item_all = 0x7f080064;

        public static final int txt_buy_item_level1 = 0x7f08001e;

        public static final int txt_buy_item_level2 = 0x7f080049;

        public static final int txt_buy_item_level23voice = 0x7f08005e;

        public static final int txt_buy_item_level3 = 0x7f080050;

        public static final int txt_buy_item_point = 0x7f080040;

        public static final int txt_buy_item_shyoji = 0x7f08003c;

        public static final int txt_buy_item_voice = 0x7f080057;

        public static final int txt_chosaku = 0x7f080088;

        public static final int txt_complete = 0x7f08021f;

        public static final int txt_copy1 = 0x7f080099;

        public static final int txt_copy2 = 0x7f08009a;

        public static final int txt_copy3 = 0x7f08009b;

        public static final int txt_current_no = 0x7f0800a4;

        public static final int txt_eng = 0x7f080008;

        public static final int txt_hint = 0x7f080232;

        public static final int txt_item = 0x7f080018;

        public static final int txt_jpn = 0x7f08000d;

        public static final int txt_kaisetu = 0x7f080225;

        public static final int txt_label = 0x7f080031;

        public static final int txt_nodata = 0x7f0800aa;

        public static final int txt_percent_level = 0x7f080253;

        public static final int txt_percent_sougou = 0x7f08025c;

        public static final int txt_percent_stage = 0x7f080247;

        public static final int txt_progress = 0x7f08001a;

        public static final int txt_question = 0x7f080202;

        public static final int txt_sub = 0x7f080019;

        public static final int txt_sumi_all = 0x7f080068;

        public static final int txt_sumi_level1 = 0x7f080047;

        public static final int txt_sumi_level2 = 0x7f08004e;

        public static final int txt_sumi_level23voice = 0x7f080063;

        public static final int txt_sumi_level3 = 0x7f080055;

        public static final int txt_sumi_syokyu = 0x7f080020;

        public static final int txt_sumi_voice = 0x7f08005c;

        public static final int txt_tasseiritu_level1 = 0x7f0800d0;

        public static final int txt_tasseiritu_level2 = 0x7f0800e4;

        public static final int txt_tasseiritu_level3 = 0x7f0800f8;

        public static final int txt_tasseiritu_stage1 = 0x7f08011e;

        public static final int txt_tasseiritu_stage10 = 0x7f0801ec;

        public static final int txt_tasseiritu_stage2 = 0x7f080135;

        public static final int txt_tasseiritu_stage3 = 0x7f08014e;

        public static final int txt_tasseiritu_stage4 = 0x7f080165;

        public static final int txt_tasseiritu_stage5 = 0x7f08017e;

        public static final int txt_tasseiritu_stage6 = 0x7f080195;

        public static final int txt_tasseiritu_stage7 = 0x7f0801ac;

        public static final int txt_tasseiritu_stage8 = 0x7f0801c3;

        public static final int txt_tasseiritu_stage9 = 0x7f0801d7;

        public static final int txt_yaku = 0x7f080226;

        public static final int webview_Faq = 0x7f08009d;

        public static final int webview_recom_app = 0x7f08009f;
    }

    public static final class layout {
        public static final int backgroundsetting_btn_add_item_105_en = 0x7f030000;

        public static final int backgroundsetting_btn_add_item_105_po = 0x7f030001;

        public static final int backgroundsetting_btn_add_item_250_en = 0x7f030002;

        public static final int backgroundsetting_btn_add_item_250_po = 0x7f030003;

        public static final int backgroundsetting_btn_add_item_315_en = 0x7f030004;

        public static final int backgroundsetting_btn_add_item_315_po = 0x7f030005;

        public static final int backgroundsetting_btn_back = 0x7f030006;

        public static final int backgroundsetting_btn_choice = 0x7f030007;

        public static final int backgroundsetting_btn_close = 0x7f030008;

        public static final int backgroundsetting_btn_faq = 0x7f030009;

        public static final int backgroundsetting_btn_hai = 0x7f03000a;

        public static final int backgroundsetting_btn_help_mail = 0x7f03000b;

        public static final int backgroundsetting_btn_help_web = 0x7f03000c;

        public static final int backgroundsetting_btn_home = 0x7f03000d;

        public static final int backgroundsetting_btn_iie = 0x7f03000e;

        public static final int backgroundsetting_btn_info = 0x7f03000f;

        public static final int backgroundsetting_btn_kaisetu = 0x7f030010;

        public static final int backgroundsetting_btn_koumokubetsu = 0x7f030011;

        public static final int backgroundsetting_btn_kousin = 0x7f030012;

        public static final int backgroundsetting_btn_level = 0x7f030013;

        public static final int backgroundsetting_btn_levelbetsu = 0x7f030014;

        public static final int backgroundsetting_btn_manbudachi = 0x7f030015;

        public static final int backgroundsetting_btn_mondaitoku = 0x7f030016;

        public static final int backgroundsetting_btn_mondaituika = 0x7f030017;

        public static final int backgroundsetting_btn_nihongo = 0x7f030018;

        public static final int backgroundsetting_btn_osarai = 0x7f030019;

        public static final int backgroundsetting_btn_osusume = 0x7f03001a;

        public static final int backgroundsetting_btn_play_en = 0x7f03001b;

        public static final int backgroundsetting_btn_play_jp = 0x7f03001c;

        public static final int backgroundsetting_btn_playreview_lock = 0x7f03001d;

        public static final int backgroundsetting_btn_setting = 0x7f03001e;

        public static final int backgroundsetting_btn_setumei_chk = 0x7f03001f;

        public static final int backgroundsetting_btn_sita = 0x7f030020;

        public static final int backgroundsetting_btn_stage = 0x7f030021;

        public static final int backgroundsetting_btn_tojiru = 0x7f030022;

        public static final int backgroundsetting_btn_tuginomondai = 0x7f030023;

        public static final int backgroundsetting_btn_tuika_100 = 0x7f030024;

        public static final int backgroundsetting_btn_tuika_80 = 0x7f030025;

        public static final int backgroundsetting_btn_ue = 0x7f030026;

        public static final int backgroundsetting_btn_under = 0x7f030027;

        public static final int backgroundsetting_list_review_selector = 0x7f030028;

        public static final int color_txt_choice = 0x7f030029;

        public static final int credit = 0x7f03002a;

        public static final int item_mondai_list = 0x7f03002b;

        public static final int item_osarai_list = 0x7f03002c;

        public static final int listitem_button = 0x7f03002d;

        public static final int listitem_button_to_title = 0x7f03002e;

        public static final int listitem_checkbox = 0x7f03002f;

        public static final int listitem_slider = 0x7f030030;

        public static final int main = 0x7f030031;

        public static final int progresspic = 0x7f030032;

        public static final int src_btn_help = 0x7f030033;

        public static final int src_btn_homeemodoru = 0x7f030034;

        public static final int src_btn_info = 0x7f030035;

        public static final int src_btn_jyokyu = 0x7f030036;

        public static final int src_btn_kaisetu = 0x7f030037;

        public static final int src_btn_mondailiste = 0x7f030038;

        public static final int src_btn_nihongo = 0x7f030039;

        public static final int src_btn_playnext = 0x7f03003a;

        public static final int src_btn_playprev = 0x7f03003b;

        public static final int src_btn_syokyu = 0x7f03003c;

        public static final int src_btn_tuginomondai = 0x7f03003d;

        public static final int src_btn_tyukyu = 0x7f03003e;

        public static final int view_contents_add = 0x7f03003f;

        public static final int view_dialog = 0x7f030040;

        public static final int view_help = 0x7f030041;

        public static final int view_list_mondai = 0x7f030042;

        public static final int view_list_osarai = 0x7f030043;

        public static final int view_loading = 0x7f030044;

        public static final int view_menu = 0x7f030045;

        public static final int view_question = 0x7f030046;

        public static final int view_result = 0x7f030047;

        public static final int view_setting = 0x7f030048;

        public static final int view_title = 0x7f030049;
    }

    public static final class raw {
        public static final int ad = 0x7f050000;

        public static final int button = 0x7f050001;

        public static final int op_se = 0x7f050002;

        public static final int page_flip = 0x7f050003;

        public static final int q = 0x7f050004;

        public static final int quiz_bad = 0x7f050005;

        public static final int quiz_good = 0x7f050006;

        public static final int v1 = 0x7f050007;

        public static final int v10 = 0x7f050008;

        public static final int v100 = 0x7f050009;

        public static final int v100j = 0x7f05000a;

        public static final int v101 = 0x7f05000b;

        public static final int v101j = 0x7f05000c;

        public static final int v102 = 0x7f05000d;

        public static final int v102j = 0x7f05000e;

        public static final int v103 = 0x7f05000f;

        public static final int v103j = 0x7f050010;

        public static final int v104 = 0x7f050011;

        public static final int v104j = 0x7f050012;

        public static final int v105 = 0x7f050013;

        public static final int v105j = 0x7f050014;

        public static final int v106 = 0x7f050015;

        public static final int v106j = 0x7f050016;

        public static final int v107 = 0x7f050017;

        public static final int v107j = 0x7f050018;

        public static final int v108 = 0x7f050019;

        public static final int v108j = 0x7f05001a;

        public static final int v109 = 0x7f05001b;

        public static final int v109j = 0x7f05001c;

        public static final int v10j = 0x7f05001d;

        public static final int v11 = 0x7f05001e;

        public static final int v110 = 0x7f05001f;

        public static final int v110j = 0x7f050020;

        public static final int v111 = 0x7f050021;

        public static final int v111j = 0x7f050022;

        public static final int v112 = 0x7f050023;

        public static final int v112j = 0x7f050024;

        public static final int v113 = 0x7f050025;

        public static final int v113j = 0x7f050026;

        public static final int v114 = 0x7f050027;

        public static final int v114j = 0x7f050028;

        public static final int v115 = 0x7f050029;

        public static final int v115j = 0x7f05002a;

        public static final int v116 = 0x7f05002b;

        public static final int v116j = 0x7f05002c;

        public static final int v117 = 0x7f05002d;

        public static final int v117j = 0x7f05002e;

        public static final int v118 = 0x7f05002f;

        public static final int v118j = 0x7f050030;

        public static final int v119 = 0x7f050031;

        public static final int v119j = 0x7f050032;

        public static final int v11j = 0x7f050033;

        public static final int v12 = 0x7f050034;

        public static final int v120 = 0x7f050035;

        public static final int v120j = 0x7f050036;

        public static final int v121 = 0x7f050037;

        public static final int v121j = 0x7f050038;

        public static final int v122 = 0x7f050039;

        public static final int v122j = 0x7f05003a;

        public static final int v123 = 0x7f05003b;

        public static final int v123j = 0x7f05003c;

        public static final int v124 = 0x7f05003d;

        public static final int v124j = 0x7f05003e;

        public static final int v125 = 0x7f05003f;

        public static final int v125j = 0x7f050040;

        public static final int v126 = 0x7f050041;

        public static final int v126j = 0x7f050042;

        public static final int v127 = 0x7f050043;

        public static final int v127j = 0x7f050044;

        public static final int v128 = 0x7f050045;

        public static final int v128j = 0x7f050046;

        public static final int v129 = 0x7f050047;

        public static final int v129j = 0x7f050048;

        public static final int v12j = 0x7f050049;

        public static final int v13 = 0x7f05004a;

        public static final int v130 = 0x7f05004b;

        public static final int v130j = 0x7f05004c;

        public static final int v131 = 0x7f05004d;

        public static final int v131j = 0x7f05004e;

        public static final int v132 = 0x7f05004f;

        public static final int v132j = 0x7f050050;

        public static final int v133 = 0x7f050051;

        public static final int v133j = 0x7f050052;

        public static final int v134 = 0x7f050053;

        public static final int v134j = 0x7f050054;

        public static final int v135 = 0x7f050055;

        public static final int v135j = 0x7f050056;

        public static final int v136 = 0x7f050057;

        public static final int v136j = 0x7f050058;

        public static final int v137 = 0x7f050059;

        public static final int v137j = 0x7f05005a;

        public static final int v138 = 0x7f05005b;

        public static final int v138j = 0x7f05005c;

        public static final int v139 = 0x7f05005d;

        public static final int v139j = 0x7f05005e;

        public static final int v13j = 0x7f05005f;

        public static final int v14 = 0x7f050060;

        public static final int v140 = 0x7f050061;

        public static final int v140j = 0x7f050062;

        public static final int v141 = 0x7f050063;

        public static final int v141j = 0x7f050064;

        public static final int v142 = 0x7f050065;

        public static final int v142j = 0x7f050066;

        public static final int v143 = 0x7f050067;

        public static final int v143j = 0x7f050068;

        public static final int v144 = 0x7f050069;

        public static final int v144j = 0x7f05006a;

        public static final int v145 = 0x7f05006b;

        public static final int v145j = 0x7f05006c;

        public static final int v146 = 0x7f05006d;

        public static final int v146j = 0x7f05006e;

        public static final int v147 = 0x7f05006f;

        public static final int v147j = 0x7f050070;

        public static final int v148 = 0x7f050071;

        public static final int v148j = 0x7f050072;

        public static final int v149 = 0x7f050073;

        public static final int v149j = 0x7f050074;

        public static final int v14j = 0x7f050075;

        public static final int v15 = 0x7f050076;

        public static final int v150 = 0x7f050077;

        public static final int v150j = 0x7f050078;

        public static final int v151 = 0x7f050079;

        public static final int v151j = 0x7f05007a;

        public static final int v152 = 0x7f05007b;

        public static final int v152j = 0x7f05007c;

        public static final int v153 = 0x7f05007d;

        public static final int v153j = 0x7f05007e;

        public static final int v154 = 0x7f05007f;

        public static final int v154j = 0x7f050080;

        public static final int v155 = 0x7f050081;

        public static final int v155j = 0x7f050082;

        public static final int v156 = 0x7f050083;

        public static final int v156j = 0x7f050084;

        public static final int v157 = 0x7f050085;

        public static final int v157j = 0x7f050086;

        public static final int v158 = 0x7f050087;

        public static final int v158j = 0x7f050088;

        public static final int v159 = 0x7f050089;

        public static final int v159j = 0x7f05008a;

        public static final int v15j = 0x7f05008b;

        public static final int v16 = 0x7f05008c;

        public static final int v160 = 0x7f05008d;

        public static final int v160j = 0x7f05008e;

        public static final int v161 = 0x7f05008f;

        public static final int v161j = 0x7f050090;

        public static final int v162 = 0x7f050091;

        public static final int v162j = 0x7f050092;

        public static final int v163 = 0x7f050093;

        public static final int v163j = 0x7f050094;

        public static final int v164 = 0x7f050095;

        public static final int v164j = 0x7f050096;

        public static final int v165 = 0x7f050097;

        public static final int v165j = 0x7f050098;

        public static final int v166 = 0x7f050099;

        public static final int v166j = 0x7f05009a;

        public static final int v167 = 0x7f05009b;

        public static final int v167j = 0x7f05009c;

        public static final int v168 = 0x7f05009d;

        public static final int v168j = 0x7f05009e;

        public static final int v169 = 0x7f05009f;

        public static final int v169j = 0x7f0500a0;

        public static final int v16j = 0x7f0500a1;

        public static final int v17 = 0x7f0500a2;

        public static final int v170 = 0x7f0500a3;

        public static final int v170j = 0x7f0500a4;

        public static final int v171 = 0x7f0500a5;

        public static final int v171j = 0x7f0500a6;

        public static final int v172 = 0x7f0500a7;

        public static final int v172j = 0x7f0500a8;

        public static final int v173 = 0x7f0500a9;

        public static final int v173j = 0x7f0500aa;

        public static final int v174 = 0x7f0500ab;

        public static final int v174j = 0x7f0500ac;

        public static final int v175 = 0x7f0500ad;

        public static final int v175j = 0x7f0500ae;

        public static final int v176 = 0x7f0500af;

        public static final int v176j = 0x7f0500b0;

        public static final int v177 = 0x7f0500b1;

        public static final int v177j = 0x7f0500b2;

        public static final int v178 = 0x7f0500b3;

        public static final int v178j = 0x7f0500b4;

        public static final int v179 = 0x7f0500b5;

        public static final int v179j = 0x7f0500b6;

        public static final int v17j = 0x7f0500b7;

        public static final int v18 = 0x7f0500b8;

        public static final int v180 = 0x7f0500b9;

        public static final int v180j = 0x7f0500ba;

        public static final int v181 = 0x7f0500bb;

        public static final int v181j = 0x7f0500bc;

        public static final int v182 = 0x7f0500bd;

        public static final int v182j = 0x7f0500be;

        public static final int v183 = 0x7f0500bf;

        public static final int v183j = 0x7f0500c0;

        public static final int v184 = 0x7f0500c1;

        public static final int v184j = 0x7f0500c2;

        public static final int v185 = 0x7f0500c3;

        public static final int v185j = 0x7f0500c4;

        public static final int v186 = 0x7f0500c5;

        public static final int v186j = 0x7f0500c6;

        public static final int v187 = 0x7f0500c7;

        public static final int v187j = 0x7f0500c8;

        public static final int v188 = 0x7f0500c9;

        public static final int v188j = 0x7f0500ca;

        public static final int v189 = 0x7f0500cb;

        public static final int v189j = 0x7f0500cc;

        public static final int v18j = 0x7f0500cd;

        public static final int v19 = 0x7f0500ce;

        public static final int v190 = 0x7f0500cf;

        public static final int v190j = 0x7f0500d0;

        public static final int v191 = 0x7f0500d1;

        public static final int v191j = 0x7f0500d2;

        public static final int v192 = 0x7f0500d3;

        public static final int v192j = 0x7f0500d4;

        public static final int v193 = 0x7f0500d5;

        public static final int v193j = 0x7f0500d6;

        public static final int v194 = 0x7f0500d7;

        public static final int v194j = 0x7f0500d8;

        public static final int v195 = 0x7f0500d9;

        public static final int v195j = 0x7f0500da;

        public static final int v196 = 0x7f0500db;

        public static final int v196j = 0x7f0500dc;

        public static final int v197 = 0x7f0500dd;

        public static final int v197j = 0x7f0500de;

        public static final int v198 = 0x7f0500df;

        public static final int v198j = 0x7f0500e0;

        public static final int v199 = 0x7f0500e1;

        public static final int v199j = 0x7f0500e2;

        public static final int v19j = 0x7f0500e3;

        public static final int v1j = 0x7f0500e4;

        public static final int v2 = 0x7f0500e5;

        public static final int v20 = 0x7f0500e6;

        public static final int v200 = 0x7f0500e7;

        public static final int v200j = 0x7f0500e8;

        public static final int v201 = 0x7f0500e9;

        public static final int v201j = 0x7f0500ea;

        public static final int v202 = 0x7f0500eb;

        public static final int v202j = 0x7f0500ec;

        public static final int v203 = 0x7f0500ed;

        public static final int v203j = 0x7f0500ee;

        public static final int v204 = 0x7f0500ef;

        public static final int v204j = 0x7f0500f0;

        public static final int v205 = 0x7f0500f1;

        public static final int v205j = 0x7f0500f2;

        public static final int v206 = 0x7f0500f3;

        public static final int v206j = 0x7f0500f4;

        public static final int v207 = 0x7f0500f5;

        public static final int v207j = 0x7f0500f6;

        public static final int v208 = 0x7f0500f7;

        public static final int v208j = 0x7f0500f8;

        public static final int v209 = 0x7f0500f9;

        public static final int v209j = 0x7f0500fa;

        public static final int v20j = 0x7f0500fb;

        public static final int v21 = 0x7f0500fc;

        public static final int v210 = 0x7f0500fd;

        public static final int v210j = 0x7f0500fe;

        public static final int v211 = 0x7f0500ff;

        public static final int v211j = 0x7f050100;

        public static final int v212 = 0x7f050101;

        public static final int v212j = 0x7f050102;

        public static final int v213 = 0x7f050103;

        public static final int v213j = 0x7f050104;

        public static final int v214 = 0x7f050105;

        public static final int v214j = 0x7f050106;

        public static final int v215 = 0x7f050107;

        public static final int v215j = 0x7f050108;

        public static final int v216 = 0x7f050109;

        public static final int v216j = 0x7f05010a;

        public static final int v217 = 0x7f05010b;

        public static final int v217j = 0x7f05010c;

        public static final int v218 = 0x7f05010d;

        public static final int v218j = 0x7f05010e;

        public static final int v219 = 0x7f05010f;

        public static final int v219j = 0x7f050110;

        public static final int v21j = 0x7f050111;

        public static final int v22 = 0x7f050112;

        public static final int v220 = 0x7f050113;

        public static final int v220j = 0x7f050114;

        public static final int v221 = 0x7f050115;

        public static final int v221j = 0x7f050116;

        public static final int v222 = 0x7f050117;

        public static final int v222j = 0x7f050118;

        public static final int v223 = 0x7f050119;

        public static final int v223j = 0x7f05011a;

        public static final int v224 = 0x7f05011b;

        public static final int v224j = 0x7f05011c;

        public static final int v225 = 0x7f05011d;

        public static final int v225j = 0x7f05011e;

        public static final int v226 = 0x7f05011f;

        public static final int v226j = 0x7f050120;

        public static final int v227 = 0x7f050121;

        public static final int v227j = 0x7f050122;

        public static final int v228 = 0x7f050123;

        public static final int v228j = 0x7f050124;

        public static final int v229 = 0x7f050125;

        public static final int v229j = 0x7f050126;

        public static final int v22j = 0x7f050127;

        public static final int v23 = 0x7f050128;

        public static final int v230 = 0x7f050129;

        public static final int v230j = 0x7f05012a;

        public static final int v231 = 0x7f05012b;

        public static final int v231j = 0x7f05012c;

        public static final int v232 = 0x7f05012d;

        public static final int v232j = 0x7f05012e;

        public static final int v233 = 0x7f05012f;

        public static final int v233j = 0x7f050130;

        public static final int v234 = 0x7f050131;

        public static final int v234j = 0x7f050132;

        public static final int v235 = 0x7f050133;

        public static final int v235j = 0x7f050134;

        public static final int v236 = 0x7f050135;

        public static final int v236j = 0x7f050136;

        public static final int v237 = 0x7f050137;

        public static final int v237j = 0x7f050138;

        public static final int v238 = 0x7f050139;

        public static final int v238j = 0x7f05013a;

        public static final int v239 = 0x7f05013b;

        public static final int v239j = 0x7f05013c;

        public static final int v23j = 0x7f05013d;

        public static final int v24 = 0x7f05013e;

        public static final int v240 = 0x7f05013f;

        public static final int v240j = 0x7f050140;

        public static final int v241 = 0x7f050141;

        public static final int v241j = 0x7f050142;

        public static final int v242 = 0x7f050143;

        public static final int v242j = 0x7f050144;

        public static final int v243 = 0x7f050145;

        public static final int v243j = 0x7f050146;

        public static final int v244 = 0x7f050147;

        public static final int v244j = 0x7f050148;

        public static final int v245 = 0x7f050149;

        public static final int v245j = 0x7f05014a;

        public static final int v246 = 0x7f05014b;

        public static final int v246j = 0x7f05014c;

        public static final int v247 = 0x7f05014d;

        public static final int v247j = 0x7f05014e;

        public static final int v248 = 0x7f05014f;

        public static final int v248j = 0x7f050150;

        public static final int v249 = 0x7f050151;

        public static final int v249j = 0x7f050152;

        public static final int v24j = 0x7f050153;

        public static final int v25 = 0x7f050154;

        public static final int v250 = 0x7f050155;

        public static final int v250j = 0x7f050156;

        public static final int v251 = 0x7f050157;

        public static final int v251j = 0x7f050158;

        public static final int v252 = 0x7f050159;

        public static final int v252j = 0x7f05015a;

        public static final int v253 = 0x7f05015b;

        public static final int v253j = 0x7f05015c;

        public static final int v254 = 0x7f05015d;

        public static final int v254j = 0x7f05015e;

        public static final int v255 = 0x7f05015f;

        public static final int v255j = 0x7f050160;

        public static final int v256 = 0x7f050161;

        public static final int v256j = 0x7f050162;

        public static final int v257 = 0x7f050163;

        public static final int v257j = 0x7f050164;

        public static final int v258 = 0x7f050165;

        public static final int v258j = 0x7f050166;

        public static final int v259 = 0x7f050167;

        public static final int v259j = 0x7f050168;

        public static final int v25j = 0x7f050169;

        public static final int v26 = 0x7f05016a;

        public static final int v260 = 0x7f05016b;

        public static final int v260j = 0x7f05016c;

        public static final int v261 = 0x7f05016d;

        public static final int v261j = 0x7f05016e;

        public static final int v262 = 0x7f05016f;

        public static final int v262j = 0x7f050170;

        public static final int v263 = 0x7f050171;

        public static final int v263j = 0x7f050172;

        public static final int v264 = 0x7f050173;

        public static final int v264j = 0x7f050174;

        public static final int v265 = 0x7f050175;

        public static final int v265j = 0x7f050176;

        public static final int v266 = 0x7f050177;

        public static final int v266j = 0x7f050178;

        public static final int v267 = 0x7f050179;

        public static final int v267j = 0x7f05017a;

        public static final int v268 = 0x7f05017b;

        public static final int v268j = 0x7f05017c;

        public static final int v269 = 0x7f05017d;

        public static final int v269j = 0x7f05017e;

        public static final int v26j = 0x7f05017f;

        public static final int v27 = 0x7f050180;

        public static final int v270 = 0x7f050181;

        public static final int v270j = 0x7f050182;

        public static final int v271 = 0x7f050183;

        public static final int v271j = 0x7f050184;

        public static final int v272 = 0x7f050185;

        public static final int v272j = 0x7f050186;

        public static final int v273 = 0x7f050187;

        public static final int v273j = 0x7f050188;

        public static final int v274 = 0x7f050189;

        public static final int v274j = 0x7f05018a;

        public static final int v275 = 0x7f05018b;

        public static final int v275j = 0x7f05018c;

        public static final int v276 = 0x7f05018d;

        public static final int v276j = 0x7f05018e;

        public static final int v277 = 0x7f05018f;

        public static final int v277j = 0x7f050190;

        public static final int v278 = 0x7f050191;

        public static final int v278j = 0x7f050192;

        public static final int v279 = 0x7f050193;

        public static final int v279j = 0x7f050194;

        public static final int v27j = 0x7f050195;

        public static final int v28 = 0x7f050196;

        public static final int v280 = 0x7f050197;

        public static final int v280j = 0x7f050198;

        public static final int v281 = 0x7f050199;

        public static final int v281j = 0x7f05019a;

        public static final int v282 = 0x7f05019b;

        public static final int v282j = 0x7f05019c;

        public static final int v283 = 0x7f05019d;

        public static final int v283j = 0x7f05019e;

        public static final int v284 = 0x7f05019f;

        public static final int v284j = 0x7f0501a0;

        public static final int v285 = 0x7f0501a1;

        public static final int v285j = 0x7f0501a2;

        public static final int v286 = 0x7f0501a3;

        public static final int v286j = 0x7f0501a4;

        public static final int v287 = 0x7f0501a5;

        public static final int v287j = 0x7f0501a6;

        public static final int v288 = 0x7f0501a7;

        public static final int v288j = 0x7f0501a8;

        public static final int v289 = 0x7f0501a9;

        public static final int v289j = 0x7f0501aa;

        public static final int v28j = 0x7f0501ab;

        public static final int v29 = 0x7f0501ac;

        public static final int v290 = 0x7f0501ad;

        public static final int v290j = 0x7f0501ae;

        public static final int v291 = 0x7f0501af;

        public static final int v291j = 0x7f0501b0;

        public static final int v292 = 0x7f0501b1;

        public static final int v292j = 0x7f0501b2;

        public static final int v293 = 0x7f0501b3;

        public static final int v293j = 0x7f0501b4;

        public static final int v294 = 0x7f0501b5;

        public static final int v294j = 0x7f0501b6;

        public static final int v295 = 0x7f0501b7;

        public static final int v295j = 0x7f0501b8;

        public static final int v296 = 0x7f0501b9;

        public static final int v296j = 0x7f0501ba;

        public static final int v297 = 0x7f0501bb;

        public static final int v297j = 0x7f0501bc;

        public static final int v298 = 0x7f0501bd;

        public static final int v298j = 0x7f0501be;

        public static final int v299 = 0x7f0501bf;

        public static final int v299j = 0x7f0501c0;

        public static final int v29j = 0x7f0501c1;

        public static final int v2j = 0x7f0501c2;

        public static final int v3 = 0x7f0501c3;

        public static final int v30 = 0x7f0501c4;

        public static final int v300 = 0x7f0501c5;

        public static final int v300j = 0x7f0501c6;

        public static final int v30j = 0x7f0501c7;

        public static final int v31 = 0x7f0501c8;

        public static final int v31j = 0x7f0501c9;

        public static final int v32 = 0x7f0501ca;

        public static final int v32j = 0x7f0501cb;

        public static final int v33 = 0x7f0501cc;

        public static final int v33j = 0x7f0501cd;

        public static final int v34 = 0x7f0501ce;

        public static final int v34j = 0x7f0501cf;

        public static final int v35 = 0x7f0501d0;

        public static final int v35j = 0x7f0501d1;

        public static final int v36 = 0x7f0501d2;

        public static final int v36j = 0x7f0501d3;

        public static final int v37 = 0x7f0501d4;

        public static final int v37j = 0x7f0501d5;

        public static final int v38 = 0x7f0501d6;

        public static final int v38j = 0x7f0501d7;

        public static final int v39 = 0x7f0501d8;

        public static final int v39j = 0x7f0501d9;

        public static final int v3j = 0x7f0501da;

        public static final int v4 = 0x7f0501db;

        public static final int v40 = 0x7f0501dc;

        public static final int v40j = 0x7f0501dd;

        public static final int v41 = 0x7f0501de;

        public static final int v41j = 0x7f0501df;

        public static final int v42 = 0x7f0501e0;

        public static final int v42j = 0x7f0501e1;

        public static final int v43 = 0x7f0501e2;

        public static final int v43j = 0x7f0501e3;

        public static final int v44 = 0x7f0501e4;

        public static final int v44j = 0x7f0501e5;

        public static final int v45 = 0x7f0501e6;

        public static final int v45j = 0x7f0501e7;

        public static final int v46 = 0x7f0501e8;

        public static final int v46j = 0x7f0501e9;

        public static final int v47 = 0x7f0501ea;

        public static final int v47j = 0x7f0501eb;

        public static final int v48 = 0x7f0501ec;

        public static final int v48j = 0x7f0501ed;

        public static final int v49 = 0x7f0501ee;

        public static final int v49j = 0x7f0501ef;

        public static final int v4j = 0x7f0501f0;

        public static final int v5 = 0x7f0501f1;

        public static final int v50 = 0x7f0501f2;

        public static final int v50j = 0x7f0501f3;

        public static final int v51 = 0x7f0501f4;

        public static final int v51j = 0x7f0501f5;

        public static final int v52 = 0x7f0501f6;

        public static final int v52j = 0x7f0501f7;

        public static final int v53 = 0x7f0501f8;

        public static final int v53j = 0x7f0501f9;

        public static final int v54 = 0x7f0501fa;

        public static final int v54j = 0x7f0501fb;

        public static final int v55 = 0x7f0501fc;

        public static final int v55j = 0x7f0501fd;

        public static final int v56 = 0x7f0501fe;

        public static final int v56j = 0x7f0501ff;

        public static final int v57 = 0x7f050200;

        public static final int v57j = 0x7f050201;

        public static final int v58 = 0x7f050202;

        public static final int v58j = 0x7f050203;

        public static final int v59 = 0x7f050204;

        public static final int v59j = 0x7f050205;

        public static final int v5j = 0x7f050206;

        public static final int v6 = 0x7f050207;

        public static final int v60 = 0x7f050208;

        public static final int v60j = 0x7f050209;

        public static final int v61 = 0x7f05020a;

        public static final int v61j = 0x7f05020b;

        public static final int v62 = 0x7f05020c;

        public static final int v62j = 0x7f05020d;

        public static final int v63 = 0x7f05020e;

        public static final int v63j = 0x7f05020f;

        public static final int v64 = 0x7f050210;

        public static final int v64j = 0x7f050211;

        public static final int v65 = 0x7f050212;

        public static final int v65j = 0x7f050213;

        public static final int v66 = 0x7f050214;

        public static final int v66j = 0x7f050215;

        public static final int v67 = 0x7f050216;

        public static final int v67j = 0x7f050217;

        public static final int v68 = 0x7f050218;

        public static final int v68j = 0x7f050219;

        public static final int v69 = 0x7f05021a;

        public static final int v69j = 0x7f05021b;

        public static final int v6j = 0x7f05021c;

        public static final int v7 = 0x7f05021d;

        public static final int v70 = 0x7f05021e;

        public static final int v70j = 0x7f05021f;

        public static final int v71 = 0x7f050220;

        public static final int v71j = 0x7f050221;

        public static final int v72 = 0x7f050222;

        public static final int v72j = 0x7f050223;

        public static final int v73 = 0x7f050224;

        public static final int v73j = 0x7f050225;

        public static final int v74 = 0x7f050226;

        public static final int v74j = 0x7f050227;

        public static final int v75 = 0x7f050228;

        public static final int v75j = 0x7f050229;

        public static final int v76 = 0x7f05022a;

        public static final int v76j = 0x7f05022b;

        public static final int v77 = 0x7f05022c;

        public static final int v77j = 0x7f05022d;

        public static final int v78 = 0x7f05022e;

        public static final int v78j = 0x7f05022f;

        public static final int v79 = 0x7f050230;

        public static final int v79j = 0x7f050231;

        public static final int v7j = 0x7f050232;

        public static final int v8 = 0x7f050233;

        public static final int v80 = 0x7f050234;

        public static final int v80j = 0x7f050235;

        public static final int v81 = 0x7f050236;

        public static final int v81j = 0x7f050237;

        public static final int v82 = 0x7f050238;

        public static final int v82j = 0x7f050239;

        public static final int v83 = 0x7f05023a;

        public static final int v83j = 0x7f05023b;

        public static final int v84 = 0x7f05023c;

        public static final int v84j = 0x7f05023d;

        public static final int v85 = 0x7f05023e;

        public static final int v85j = 0x7f05023f;

        public static final int v86 = 0x7f050240;

        public static final int v86j = 0x7f050241;

        public static final int v87 = 0x7f050242;

        public static final int v87j = 0x7f050243;

        public static final int v88 = 0x7f050244;

        public static final int v88j = 0x7f050245;

        public static final int v89 = 0x7f050246;

        public static final int v89j = 0x7f050247;

        public static final int v8j = 0x7f050248;

        public static final int v9 = 0x7f050249;

        public static final int v90 = 0x7f05024a;

        public static final int v90j = 0x7f05024b;

        public static final int v91 = 0x7f05024c;

        public static final int v91j = 0x7f05024d;

        public static final int v92 = 0x7f05024e;

        public static final int v92j = 0x7f05024f;

        public static final int v93 = 0x7f050250;

        public static final int v93j = 0x7f050251;

        public static final int v94 = 0x7f050252;

        public static final int v94j = 0x7f050253;

        public static final int v95 = 0x7f050254;

        public static final int v95j = 0x7f050255;

        public static final int v96 = 0x7f050256;

        public static final int v96j = 0x7f050257;

        public static final int v97 = 0x7f050258;

        public static final int v97j = 0x7f050259;

        public static final int v98 = 0x7f05025a;

        public static final int v98j = 0x7f05025b;

        public static final int v99 = 0x7f05025c;

        public static final int v99j = 0x7f05025d;

        public static final int v9j = 0x7f05025e;

        public static final int writing_batsu = 0x7f05025f;

        public static final int writing_maru = 0x7f050260;
    }

    public static final class string {
        public static final int activity_animation_duration_horizontal = 0x7f060028;

        public static final int activity_animation_duration_vertical = 0x7f060029;

        public static final int app_name = 0x7f060001;

        public static final int dialog_message_add_contents = 0x7f060012;

        public static final int dialog_message_already_Purchased = 0x7f060015;

        public static final int dialog_message_buy_en = 0x7f06000c;

        public static final int dialog_message_buy_point = 0x7f06000b;

        public static final int dialog_message_error = 0x7f060014;

        public static final int dialog_message_help_Popup = 0x7f060018;

        public static final int dialog_message_net_error = 0x7f060016;

        public static final int dialog_message_point_shortage = 0x7f060013;

        public static final int dialog_title_add_contents = 0x7f06000d;

        public static final int dialog_title_already_Purchased = 0x7f060010;

        public static final int dialog_title_error = 0x7f06000f;

        public static final int dialog_title_help_Popup = 0x7f060017;

        public static final int dialog_title_net_error = 0x7f060011;

        public static final int dialog_title_point_shortage = 0x7f06000e;

        public static final int hello = 0x7f060000;

        public static final int title_item1 = 0x7f060005;

        public static final int title_item2 = 0x7f060006;

        public static final int title_item3 = 0x7f060007;

        public static final int title_item4 = 0x7f060008;

        public static final int title_item5 = 0x7f060009;

        public static final int title_item6 = 0x7f06000a;

        public static final int txt_buy_item_point = 0x7f060004;

        public static final int txt_buy_item_shyoji = 0x7f060003;

        public static final int txt_buy_item_sumi = 0x7f060002;

        public static final int txt_chosaku = 0x7f060025;

        public static final int txt_copy1 = 0x7f06002b;

        public static final int txt_copy2 = 0x7f06002c;

        public static final int txt_copy3 = 0x7f06002d;

        public static final int txt_label_btn_title = 0x7f06002a;

        public static final int txt_label_chosaku = 0x7f060024;

        public static final int txt_label_konyu_setsumei = 0x7f06001e;

        public static final int txt_label_menu = 0x7f06001c;

        public static final int txt_label_osarai = 0x7f060020;

        public static final int txt_label_result = 0x7f060021;

        public static final int txt_label_title = 0x7f06001b;

        public static final int txt_label_toiawase = 0x7f060026;

        public static final int txt_label_tuika_contents = 0x7f06001d;

        public static final int txt_level1 = 0x7f060023;

        public static final int txt_seikaisu = 0x7f060022;

        public static final int txt_sougou = 0x7f060019;

        public static final int txt_tatseiritsu = 0x7f06001a;

        public static final int txt_toiawase = 0x7f060027;

        public static final int txt_touch_to_next = 0x7f06001f;
    }
}
