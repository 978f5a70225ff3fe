package lst.csu.hw.huawei;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int me_edit_bg_spinner=0x7f050000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int alerttipbutton=0x7f020000;
        public static final int background=0x7f020001;
        public static final int choose_01=0x7f020002;
        public static final int choose_02=0x7f020003;
        public static final int choose_03=0x7f020004;
        public static final int choose_04=0x7f020005;
        public static final int choose_05=0x7f020006;
        public static final int choose_06=0x7f020007;
        public static final int choose_07=0x7f020008;
        public static final int ic_launcher=0x7f020009;
        public static final int imgbutton_back=0x7f02000a;
        public static final int listviewback=0x7f02000b;
        public static final int listviewbackground_0=0x7f02000c;
        public static final int listviewbackground_1=0x7f02000d;
        public static final int lst_imgbutton_back_normal=0x7f02000e;
        public static final int lst_imgbutton_back_pressed=0x7f02000f;
        public static final int me_edit_baocun=0x7f020010;
        public static final int shape_button_choose=0x7f020011;
        public static final int shape_tipalert=0x7f020012;
        public static final int wel_pic_1=0x7f020013;
        public static final int wel_pic_2=0x7f020014;
        public static final int wel_pic_3=0x7f020015;
        public static final int welcome=0x7f020016;
    }
    public static final class id {
        public static final int GameOver=0x7f09000f;
        public static final int button1=0x7f090013;
        public static final int button2=0x7f090014;
        public static final int button3=0x7f090015;
        public static final int button4=0x7f090016;
        public static final int button5=0x7f090017;
        public static final int button_rumeng=0x7f09000d;
        public static final int button_zaomeng=0x7f09000e;
        public static final int buttonditu=0x7f090010;
        public static final int buttonlishi=0x7f09001c;
        public static final int choose_dream_textview_1=0x7f090007;
        public static final int choose_dream_textview_2=0x7f090009;
        public static final int choose_dream_textview_3=0x7f09000b;
        public static final int choosedream_imageview_1=0x7f090008;
        public static final int choosedream_imageview_2=0x7f09000a;
        public static final int choosedream_imageview_3=0x7f09000c;
        public static final int editText1=0x7f090012;
        public static final int editText2=0x7f09001d;
        public static final int imageView1=0x7f090000;
        public static final int imageView2=0x7f090002;
        public static final int imageView3=0x7f090006;
        public static final int imageViewToback=0x7f090011;
        public static final int imageViewback=0x7f090036;
        public static final int imageViewbacklistview=0x7f09001a;
        public static final int image_lst_hw_welcome=0x7f090037;
        public static final int linearLayout11=0x7f090032;
        public static final int listView1=0x7f09001b;
        public static final int makedream0_choose=0x7f09001e;
        public static final int makedream0_import=0x7f09001f;
        public static final int makedream0_local=0x7f090020;
        public static final int makedream1_add=0x7f090022;
        public static final int makedream1_property=0x7f090021;
        public static final int makedream2_keep=0x7f090025;
        public static final int makedream2_name=0x7f090023;
        public static final int makedream2_number=0x7f090024;
        public static final int makedream3_addname=0x7f090026;
        public static final int makedream3_addproperty=0x7f090027;
        public static final int makedream3_addscene=0x7f090028;
        public static final int makedream3_finish=0x7f090029;
        public static final int makedream4_choose=0x7f09002c;
        public static final int makedream4_describe=0x7f09002b;
        public static final int makedream4_keep=0x7f09002d;
        public static final int makedream4_no=0x7f09002a;
        public static final int makedream5_name=0x7f09002e;
        public static final int makedream5_share=0x7f090030;
        public static final int makedream5_upload=0x7f09002f;
        public static final int textView1=0x7f090003;
        public static final int textView2=0x7f090001;
        public static final int textView3=0x7f090005;
        public static final int textView_Main=0x7f090004;
        public static final int tipalertwidth=0x7f090031;
        public static final int top=0x7f090018;
        public static final int toptext=0x7f090019;
        public static final int view1=0x7f090033;
        public static final int view2=0x7f090034;
        public static final int webView1=0x7f090035;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int choosedream=0x7f030001;
        public static final int choosemodule=0x7f030002;
        public static final int diedactivity=0x7f030003;
        public static final int getmap=0x7f030004;
        public static final int listhistory=0x7f030005;
        public static final int listviewhistory=0x7f030006;
        public static final int logicalactivity=0x7f030007;
        public static final int makedream=0x7f030008;
        public static final int makedream0=0x7f030009;
        public static final int makedream1=0x7f03000a;
        public static final int makedream2=0x7f03000b;
        public static final int makedream3=0x7f03000c;
        public static final int makedream4=0x7f03000d;
        public static final int makedream5=0x7f03000e;
        public static final int tipalert=0x7f03000f;
        public static final int webview=0x7f030010;
        public static final int welcome=0x7f030011;
    }
    public static final class raw {
        public static final int def=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
}
