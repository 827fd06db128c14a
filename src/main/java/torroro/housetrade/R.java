package torroro.housetrade;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f050001;
        public static final int green=0x7f050004;
        public static final int red=0x7f050000;
        public static final int white=0x7f050002;
        public static final int yellow=0x7f050003;
    }
    public static final class drawable {
        public static final int after_apart01=0x7f020000;
        public static final int after_apart02=0x7f020001;
        public static final int after_apart03=0x7f020002;
        public static final int after_business01=0x7f020003;
        public static final int after_business02=0x7f020004;
        public static final int after_business03=0x7f020005;
        public static final int after_villa01=0x7f020006;
        public static final int after_villa02=0x7f020007;
        public static final int after_villa03=0x7f020008;
        public static final int before_apart01=0x7f020009;
        public static final int before_apart02=0x7f02000a;
        public static final int before_apart03=0x7f02000b;
        public static final int before_business01=0x7f02000c;
        public static final int before_business02=0x7f02000d;
        public static final int before_business03=0x7f02000e;
        public static final int before_villa01=0x7f02000f;
        public static final int before_villa02=0x7f020010;
        public static final int before_villa03=0x7f020011;
        public static final int bk1=0x7f020012;
        public static final int bk34=0x7f020013;
        public static final int deblocking=0x7f020014;
        public static final int enter=0x7f020015;
        public static final int face=0x7f020016;
        public static final int fuliao=0x7f020017;
        public static final int gamebk1=0x7f020018;
        public static final int gamebk2=0x7f020019;
        public static final int gamebk3=0x7f02001a;
        public static final int gamestart_bg=0x7f02001b;
        public static final int house=0x7f02001c;
        public static final int huose1=0x7f02001d;
        public static final int huose2=0x7f02001e;
        public static final int huose3=0x7f02001f;
        public static final int icon=0x7f020020;
        public static final int koonay=0x7f020021;
        public static final int kui=0x7f020022;
        public static final int level1_target=0x7f020023;
        public static final int level2_target=0x7f020024;
        public static final int level3_target=0x7f020025;
        public static final int level4_target=0x7f020026;
        public static final int minstar=0x7f020027;
        public static final int money_lable=0x7f020028;
        public static final int muen=0x7f020029;
        public static final int next=0x7f02002a;
        public static final int one=0x7f02002b;
        public static final int profit_lable=0x7f02002c;
        public static final int reset=0x7f02002d;
        public static final int seal=0x7f02002e;
        public static final int selecte=0x7f02002f;
        public static final int star1=0x7f020030;
        public static final int star2=0x7f020031;
        public static final int subtitle=0x7f020032;
        public static final int suo=0x7f020033;
        public static final int temp=0x7f020034;
        public static final int thrr=0x7f020035;
        public static final int time_lable=0x7f020036;
        public static final int title=0x7f020037;
        public static final int two=0x7f020038;
        public static final int underline=0x7f020039;
        public static final int winimage=0x7f02003a;
    }
    public static final class id {
        public static final int absoluteLayout1=0x7f070001;
        public static final int allMenoyBan=0x7f070004;
        public static final int allMoney=0x7f07000f;
        public static final int back34=0x7f070024;
        public static final int gallery=0x7f07001f;
        public static final int imageButton1=0x7f07002b;
        public static final int imageButton2=0x7f07002d;
        public static final int imageButton3=0x7f07002c;
        public static final int imageView1=0x7f070002;
        public static final int imageView10=0x7f070008;
        public static final int imageView11=0x7f070003;
        public static final int imageView12=0x7f070012;
        public static final int imageView2=0x7f07000c;
        public static final int imageView3=0x7f07001c;
        public static final int imageView4=0x7f070013;
        public static final int imageView5=0x7f07001b;
        public static final int imageView6=0x7f070005;
        public static final int imageView7=0x7f07000a;
        public static final int imageView8=0x7f070006;
        public static final int imageView9=0x7f070009;
        public static final int imageView_house=0x7f070027;
        public static final int imageView_subtitle=0x7f070028;
        public static final int imageView_title=0x7f070029;
        public static final int imageView_underline=0x7f070026;
        public static final int image_enter=0x7f07002a;
        public static final int linearLayout1=0x7f070000;
        public static final int loadbefor=0x7f070025;
        public static final int maxint=0x7f070023;
        public static final int meunView=0x7f070030;
        public static final int money1=0x7f070015;
        public static final int money10=0x7f070019;
        public static final int money11=0x7f070018;
        public static final int money12=0x7f07001a;
        public static final int money2=0x7f070014;
        public static final int money3=0x7f07001d;
        public static final int money4=0x7f070016;
        public static final int money5=0x7f07001e;
        public static final int money6=0x7f07000d;
        public static final int money7=0x7f07000b;
        public static final int money8=0x7f070007;
        public static final int money9=0x7f070017;
        public static final int mustBuy=0x7f070010;
        public static final int nextView=0x7f070032;
        public static final int relativeLayout1=0x7f07002e;
        public static final int resetView=0x7f070031;
        public static final int starWei_1=0x7f070020;
        public static final int starWei_2=0x7f070021;
        public static final int starWei_3=0x7f070022;
        public static final int target=0x7f070011;
        public static final int time=0x7f07000e;
        public static final int winTimeText=0x7f070033;
        public static final int winbk=0x7f07002f;
    }
    public static final class layout {
        public static final int first_level=0x7f030000;
        public static final int gallery_1=0x7f030001;
        public static final int jie_01=0x7f030002;
        public static final int kejie_03=0x7f030003;
        public static final int loadview=0x7f030004;
        public static final int test=0x7f030005;
        public static final int weijie_03=0x7f030006;
        public static final int weijie_3=0x7f030007;
        public static final int win2=0x7f030008;
        public static final int winend=0x7f030009;
    }
    public static final class raw {
        public static final int buy=0x7f040000;
        public static final int kui=0x7f040001;
        public static final int loadmisc=0x7f040002;
        public static final int mai=0x7f040003;
        public static final int winmisc=0x7f040004;
        public static final int zhuang=0x7f040005;
    }
    public static final class string {
        public static final int app_name=0x7f060001;
        public static final int hello=0x7f060000;
        public static final int month=0x7f060003;
        public static final int year=0x7f060002;
    }
}
