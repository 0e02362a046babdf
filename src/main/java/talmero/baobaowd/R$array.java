/*
 * Names 380 int constants for array entries: province_item itself, 34 names ending in
 * _province_item and 345 ending in _city_item. There are no methods and no mutable state, so
 * callers only read the numbers and pass them on. Fields are sorted alphabetically, while their
 * values span 0x7f070000 to 0x7f07017b in a different order. That span holds exactly 380 values,
 * one per field when none repeats. Province values fill 0x7f070001 to 0x7f070022 and city values
 * fill 0x7f070023 upward, so a name's suffix tells which block its value lies in.
 */
package talmero.baobaowd;

/**
 * The class is final and has no instance members, so it cannot be extended and an instance would
 * carry nothing. Code reads the fields through the class name.
 */
public final class R$array {
    /**
     * Each field is a constant variable, so javac copies its value into every class that reads it,
     * and the field can serve as a case label in a switch. After changing any value, recompile all
     * readers or they keep the old number.
     */
    public static final int abei_city_item=0x7f07011f;
    public static final int akesu_city_item=0x7f07016e;
    public static final int alaer_city_item=0x7f070176;
    public static final int alashanmeng_city_item=0x7f070046;
    public static final int aleitai_city_item=0x7f070174;
    public static final int ali_city_item=0x7f070140;
    /**
     * Province values are consecutive. This one, 0x7f070000 + 12, sits among 0x7f070001 through
     * 0x7f070022, a run of 34 values for the 34 names ending in _province_item.
     */
    public static final int anhui_province_item=0x7f07000c;
    /**
     * The anhui_ prefix keeps this name apart from nanjing_suzhou_city_item, since Java rejects
     * two fields with the same name in one class. Callers must use the full prefixed name.
     */
    public static final int anhui_suzhou_city_item=0x7f07008f;
    public static final int ankang_city_item=0x7f07014a;
    public static final int anqing_city_item=0x7f07008b;
    public static final int anshan_city_item=0x7f070049;
    public static final int anshun_city_item=0x7f070125;
    public static final int anyang_city_item=0x7f0700be;
    /**
     * This name shares its stem with aomen_province_item just below, and only the suffix separates
     * them. Their values, 0x7f07017a and 0x7f070021, lie in the city block and the province block
     * respectively.
     */
    public static final int aomen_city_item=0x7f07017a;
    public static final int aomen_province_item=0x7f070021;
    public static final int baicheng_city_item=0x7f07005c;
    public static final int baise_city_item=0x7f070105;
    public static final int baishan_city_item=0x7f07005a;
    public static final int baiyin_city_item=0x7f07014f;
    public static final int baoding_city_item=0x7f07002a;
    public static final int baoji_city_item=0x7f070144;
    public static final int baoshan_city_item=0x7f07012e;
    public static final int baotou_city_item=0x7f07003c;
    public static final int bayannaoer_city_item=0x7f070042;
    public static final int bayinguolen_city_item=0x7f07016d;
    public static final int bazhong_city_item=0x7f07011d;
    public static final int beihai_city_item=0x7f070100;
    /**
     * This holds the lowest city value, 0x7f070023. It is one above taiwan_province_item at
     * 0x7f070022, so it is the first value past the province block.
     */
    public static final int beijin_city_item=0x7f070023;
    /**
     * The first two province values, beijin at 0x7f070001 and tianjin at 0x7f070002, come in the
     * same order as the first two city values, beijin_city_item at 0x7f070023 and
     * tianjin_city_item at 0x7f070024.
     */
    public static final int beijin_province_item=0x7f070001;
    public static final int bengbu_city_item=0x7f070086;
    public static final int benxi_city_item=0x7f07004b;
    public static final int biji_city_item=0x7f070128;
    public static final int boertala_city_item=0x7f07016c;
    public static final int buyang_city_item=0x7f0700c2;
    public static final int cangzhou_city_item=0x7f07002d;
    public static final int changchun_city_item=0x7f070055;
    public static final int changde_city_item=0x7f0700df;
    public static final int changdu_city_item=0x7f07013c;
    public static final int changji_city_item=0x7f07016b;
    public static final int changsha_city_item=0x7f0700d9;
    public static final int changzhi_city_item=0x7f070033;
    public static final int changzhou_city_item=0x7f07006f;
    public static final int chaohu_city_item=0x7f070090;
    public static final int chaozhou_city_item=0x7f0700f9;
    public static final int chengde_city_item=0x7f07002c;
    public static final int chengdu_city_item=0x7f07010d;
    public static final int chifeng_city_item=0x7f07003e;
    public static final int chizhou_city_item=0x7f070093;
    public static final int chongqing_city_item=0x7f07010c;
    public static final int chongqing_province_item=0x7f070016;
    public static final int chuangzuo_city_item=0x7f070109;
    public static final int chuxiong_city_item=0x7f070133;
    public static final int chuzhou_city_item=0x7f07008d;
    public static final int dali_city_item=0x7f070137;
    public static final int dalian_city_item=0x7f070048;
    public static final int dandong_city_item=0x7f07004c;
    public static final int daqing_city_item=0x7f070063;
    public static final int datong_city_item=0x7f070031;
    public static final int daxinganling_city_item=0x7f07006a;
    public static final int dazhou_city_item=0x7f07011b;
    public static final int dehuang_city_item=0x7f070138;
    public static final int deyang_city_item=0x7f070111;
    public static final int dezhou_city_item=0x7f0700b6;
    public static final int dingxi_city_item=0x7f070156;
    public static final int diqing_city_item=0x7f07013a;
    public static final int dongguan_city_item=0x7f0700f7;
    public static final int dongying_city_item=0x7f0700ad;
    public static final int eerduosi_city_item=0x7f070040;
    public static final int enshi_city_item=0x7f0700d7;
    public static final int erzhou_city_item=0x7f0700d0;
    public static final int fangchenggang_city_item=0x7f070101;
    public static final int foshan_city_item=0x7f0700ec;
    public static final int fujian_province_item=0x7f07000d;
    public static final int fuxin_city_item=0x7f07004f;
    public static final int fuyang_city_item=0x7f07008e;
    public static final int fuzhou_city_item=0x7f070095;
    public static final int ganmu_city_item=0x7f070120;
    public static final int gannan_city_item=0x7f070159;
    public static final int gansu_province_item=0x7f07001c;
    public static final int ganzhou_city_item=0x7f0700a4;
    public static final int geshen_city_item=0x7f070170;
    public static final int guangan_city_item=0x7f07011a;
    public static final int guangdong_province_item=0x7f070013;
    public static final int guangxi_province_item=0x7f070014;
    /**
     * The guangxi_ and jiangxi_ prefixes keep the two wuzhou_city_item names distinct. Their
     * values differ too: 0x7f0700ff here against 0x7f0700a7.
     */
    public static final int guangxi_wuzhou_city_item=0x7f0700ff;
    public static final int guangyuan_city_item=0x7f070113;
    public static final int guangzhou_city_item=0x7f0700e7;
    public static final int guigang_city_item=0x7f070103;
    public static final int guilin_city_item=0x7f0700fe;
    public static final int guiyang_city_item=0x7f070122;
    public static final int guizhou_province_item=0x7f070018;
    public static final int guluo_city_item=0x7f07015f;
    public static final int guyuan_city_item=0x7f070165;
    public static final int haerbing_city_item=0x7f07005e;
    public static final int haibai_city_item=0x7f07015c;
    public static final int haidong_city_item=0x7f07015b;
    public static final int haikou_city_item=0x7f07010a;
    public static final int hainan_city_item=0x7f07015e;
    public static final int hainan_province_item=0x7f070015;
    public static final int haixi_city_item=0x7f070161;
    public static final int hami_city_item=0x7f07016a;
    public static final int handan_city_item=0x7f070028;
    public static final int hangzhou_city_item=0x7f070079;
    public static final int hanzhong_city_item=0x7f070148;
    public static final int haozhou_city_item=0x7f070092;
    public static final int hebi_city_item=0x7f0700bf;
    public static final int hechi_city_item=0x7f070107;
    public static final int hefei_city_item=0x7f070084;
    public static final int hegang_city_item=0x7f070061;
    public static final int heibei_province_item=0x7f070003;
    public static final int heihe_city_item=0x7f070068;
    public static final int heilongjiang_province_item=0x7f070008;
    /**
     * heilongjiang_yichun_city_item (0x7f070064) and jiangxi_yichun_city_item (0x7f0700a6) differ
     * only in their prefix. Dropping a prefix would give two fields the same name, and the class
     * would not compile.
     */
    public static final int heilongjiang_yichun_city_item=0x7f070064;
    public static final int henan_province_item=0x7f070010;
    public static final int hengshui_city_item=0x7f07002f;
    public static final int hengyang_city_item=0x7f0700dc;
    public static final int hetian_city_item=0x7f070171;
    public static final int heyuan_city_item=0x7f0700f4;
    public static final int heze_city_item=0x7f0700b9;
    public static final int hezhou_city_item=0x7f070106;
    public static final int honghe_city_item=0x7f070134;
    /**
     * hongkong_city_item (0x7f070179) and hongkong_province_item (0x7f070020) are 345 apart. The
     * aomen and taiwan pairs have the same gap, which equals the number of _city_item names.
     */
    public static final int hongkong_city_item=0x7f070179;
    public static final int hongkong_province_item=0x7f070020;
    public static final int huaian_city_item=0x7f070073;
    public static final int huaibei_city_item=0x7f070089;
    public static final int huaihua_city_item=0x7f0700e4;
    public static final int huainan_city_item=0x7f070087;
    public static final int huanggang_city_item=0x7f0700d4;
    public static final int huangnan_city_item=0x7f07015d;
    public static final int huangshan_city_item=0x7f07008c;
    public static final int huangshi_city_item=0x7f0700cc;
    /**
     * This pairs with liaoning_jinzhou_city_item, and the prefixes keep the names apart. The
     * values 0x7f0700d3 and 0x7f07004d bear no relation to where the names sort alphabetically.
     */
    public static final int hubei_jinzhou_city_item=0x7f0700d3;
    public static final int hubei_province_item=0x7f070011;
    public static final int huhehaote_city_item=0x7f07003b;
    public static final int huizhou_city_item=0x7f0700f1;
    public static final int huludao_city_item=0x7f070054;
    public static final int hulunbeier_city_item=0x7f070041;
    /**
     * hunan_bingzhou_city_item and shandong_bingzhou_city_item are told apart only by prefix.
     * Their values are 0x7f0700e2 and 0x7f0700b8.
     */
    public static final int hunan_bingzhou_city_item=0x7f0700e2;
    public static final int hunan_province_item=0x7f070012;
    public static final int jiamusi_city_item=0x7f070065;
    public static final int jian_city_item=0x7f0700a5;
    public static final int jiangmen_city_item=0x7f0700ed;
    public static final int jiangsu_province_item=0x7f07000a;
    /**
     * This is paired the same way with zejiang_taizhou_city_item at 0x7f070082; this one is
     * 0x7f070077.
     */
    public static final int jiangsu_taizhou_city_item=0x7f070077;
    public static final int jiangxi_province_item=0x7f07000e;
    public static final int jiangxi_wuzhou_city_item=0x7f0700a7;
    public static final int jiangxi_yichun_city_item=0x7f0700a6;
    public static final int jiaozuo_city_item=0x7f0700c1;
    public static final int jiaxing_city_item=0x7f07007c;
    public static final int jiayuguan_city_item=0x7f07014d;
    public static final int jilin_city_item=0x7f070056;
    public static final int jilin_province_item=0x7f070007;
    public static final int jinan_city_item=0x7f0700a9;
    public static final int jinchang_city_item=0x7f07014e;
    public static final int jincheng_city_item=0x7f070034;
    public static final int jingdezhen_city_item=0x7f07009f;
    public static final int jinhua_city_item=0x7f07007f;
    public static final int jining_city_item=0x7f0700b0;
    public static final int jinmen_city_item=0x7f0700d1;
    public static final int jinzhong_city_item=0x7f070036;
    public static final int jiujiang_city_item=0x7f0700a1;
    public static final int jiuquan_city_item=0x7f070154;
    public static final int jixi_city_item=0x7f070060;
    public static final int jiyang_city_item=0x7f0700fa;
    public static final int kaifang_city_item=0x7f0700bb;
    public static final int kaipingshan_city_item=0x7f0700bd;
    public static final int kelamayi_city_item=0x7f070168;
    public static final int kemuleisu_city_item=0x7f07016f;
    public static final int kunming_city_item=0x7f07012b;
    public static final int laibing_city_item=0x7f070108;
    public static final int laiwu_city_item=0x7f0700b4;
    public static final int langfang_city_item=0x7f07002e;
    public static final int lanzhou_city_item=0x7f07014c;
    public static final int lasa_city_item=0x7f07013b;
    public static final int leihe_city_item=0x7f0700c4;
    public static final int leshan_city_item=0x7f070116;
    public static final int liangshan_city_item=0x7f070121;
    public static final int lianyungang_city_item=0x7f070072;
    public static final int liaocheng_city_item=0x7f0700b7;
    public static final int liaoning_jinzhou_city_item=0x7f07004d;
    public static final int liaoning_province_item=0x7f070006;
    public static final int liaoyang_city_item=0x7f070050;
    public static final int liaoyuan_city_item=0x7f070058;
    public static final int lijiang_city_item=0x7f070130;
    public static final int linfen_city_item=0x7f070039;
    public static final int lingcang_city_item=0x7f070132;
    public static final int linxi_city_item=0x7f0700b5;
    public static final int linxia_city_item=0x7f070158;
    /**
     * This province name and linxia_city_item share a stem but hold values in separate blocks,
     * 0x7f07001e and 0x7f070158. Using the wrong suffix still compiles and silently yields the
     * other entry.
     */
    public static final int linxia_province_item=0x7f07001e;
    public static final int linzhi_city_item=0x7f070141;
    public static final int lishui_city_item=0x7f070083;
    public static final int liuzhou_city_item=0x7f0700fd;
    public static final int longnan_city_item=0x7f070157;
    public static final int longyan_city_item=0x7f07009c;
    public static final int loudi_city_item=0x7f0700e5;
    public static final int luan_city_item=0x7f070091;
    public static final int luoyang_city_item=0x7f0700bc;
    public static final int lupanshui_city_item=0x7f070123;
    public static final int luzhou_city_item=0x7f070110;
    public static final int lvliang_city_item=0x7f07003a;
    public static final int maanshan_city_item=0x7f070088;
    public static final int maoming_city_item=0x7f0700ef;
    public static final int meishan_city_item=0x7f070118;
    public static final int meizhou_city_item=0x7f0700f2;
    public static final int mianyang_city_item=0x7f070112;
    public static final int mudanjiang_city_item=0x7f070067;
    public static final int nanchang_city_item=0x7f07009e;
    public static final int nanchong_city_item=0x7f070117;
    public static final int nanjing_city_item=0x7f07006c;
    public static final int nanjing_suzhou_city_item=0x7f070070;
    public static final int nanning_city_item=0x7f0700fc;
    public static final int nanp_city_item=0x7f07009b;
    public static final int nantong_city_item=0x7f070071;
    public static final int nanyang_city_item=0x7f0700c6;
    public static final int naqu_city_item=0x7f07013f;
    public static final int neijiang_city_item=0x7f070115;
    public static final int neimenggu_province_item=0x7f070005;
    public static final int ningbo_city_item=0x7f07007a;
    public static final int ningde_city_item=0x7f07009d;
    public static final int nujiang_city_item=0x7f070139;
    public static final int panjin_city_item=0x7f070051;
    public static final int panzhihua_city_item=0x7f07010f;
    public static final int pingliang_city_item=0x7f070153;
    public static final int pingxiang_city_item=0x7f0700a0;
    /**
     * This is the lowest value in the class, 0x7f070000, or 2131165184 in decimal. Every other
     * value is this plus an offset from 1 to 379.
     */
    public static final int province_item=0x7f070000;
    public static final int putian_city_item=0x7f070097;
    public static final int qingdao_city_item=0x7f0700aa;
    public static final int qingdongnan_city_item=0x7f070129;
    public static final int qinghai_province_item=0x7f07001d;
    public static final int qinghuangdao_city_item=0x7f070027;
    public static final int qingnan_city_item=0x7f07012a;
    public static final int qingxinan_city_item=0x7f070127;
    public static final int qingyang_city_item=0x7f070155;
    public static final int qingyuan_city_item=0x7f0700f6;
    public static final int qinzhou_city_item=0x7f070102;
    public static final int qiqihaer_city_item=0x7f07005f;
    public static final int qitaihe_city_item=0x7f070066;
    public static final int quanzhou_city_item=0x7f070099;
    public static final int qujing_city_item=0x7f07012c;
    public static final int quzhou_city_item=0x7f070080;
    public static final int rgeze_city_item=0x7f07013e;
    public static final int rizhao_city_item=0x7f0700b3;
    public static final int sanmenxia_city_item=0x7f0700c5;
    public static final int sanming_city_item=0x7f070098;
    public static final int sanya_city_item=0x7f07010b;
    public static final int shandong_bingzhou_city_item=0x7f0700b8;
    public static final int shandong_province_item=0x7f07000f;
    public static final int shanghai_city_item=0x7f07006b;
    public static final int shanghai_province_item=0x7f070009;
    public static final int shangluo_city_item=0x7f07014b;
    public static final int shangqiu_city_item=0x7f0700c7;
    public static final int shangrao_city_item=0x7f0700a8;
    public static final int shannan_city_item=0x7f07013d;
    public static final int shantou_city_item=0x7f0700eb;
    public static final int shanwei_city_item=0x7f0700f3;
    /**
     * Only the digits 1 and 2 separate shanxi1_province_item (0x7f070004) from
     * shanxi2_province_item (0x7f07001b). The two values are 23 apart, so they are not neighbours
     * in the province block.
     */
    public static final int shanxi1_province_item=0x7f070004;
    public static final int shanxi2_province_item=0x7f07001b;
    public static final int shaoguan_city_item=0x7f0700e8;
    public static final int shaoxing_city_item=0x7f07007e;
    public static final int shaoyang_city_item=0x7f0700dd;
    public static final int shenglongjia_city_item=0x7f0700d8;
    public static final int shenyang_city_item=0x7f070047;
    public static final int shenzhen_city_item=0x7f0700e9;
    public static final int shihezi_city_item=0x7f070175;
    public static final int shijiazhuang_city_item=0x7f070025;
    public static final int shiyan_city_item=0x7f0700cd;
    public static final int shizuishan_city_item=0x7f070163;
    public static final int shuangyashan_city_item=0x7f070062;
    public static final int shuozhou_city_item=0x7f070035;
    public static final int sichuan_province_item=0x7f070017;
    public static final int simao_city_item=0x7f070131;
    public static final int siping_city_item=0x7f070057;
    public static final int songyuan_city_item=0x7f07005b;
    public static final int suihua_city_item=0x7f070069;
    public static final int suining_city_item=0x7f070114;
    public static final int suizhou_city_item=0x7f0700d6;
    public static final int suqian_city_item=0x7f070078;
    public static final int tacheng_city_item=0x7f070173;
    public static final int taian_city_item=0x7f0700b1;
    /**
     * This is the highest value in the class: 0x7f07017b = 2131165184 + 379 = 2131165563. That is
     * well under Integer.MAX_VALUE, so every constant here is a positive int.
     */
    public static final int taiwan_city_item=0x7f07017b;
    /**
     * The last three province values, hongkong 0x7f070020, aomen 0x7f070021 and taiwan 0x7f070022,
     * appear in the same order as the last three city values, 0x7f070179, 0x7f07017a and
     * 0x7f07017b.
     */
    public static final int taiwan_province_item=0x7f070022;
    public static final int taiyuan_city_item=0x7f070030;
    public static final int tangshan_city_item=0x7f070026;
    public static final int tianjin_city_item=0x7f070024;
    public static final int tianjin_province_item=0x7f070002;
    public static final int tianshui_city_item=0x7f070150;
    public static final int tieling_city_item=0x7f070052;
    public static final int tongchuan_city_item=0x7f070143;
    public static final int tonghua_city_item=0x7f070059;
    public static final int tongliao_city_item=0x7f07003f;
    public static final int tongling_city_item=0x7f07008a;
    public static final int tongren_city_item=0x7f070126;
    public static final int tulyfan_city_item=0x7f070169;
    public static final int tumushihe_city_item=0x7f070177;
    public static final int weifang_city_item=0x7f0700af;
    public static final int weihai_city_item=0x7f0700b2;
    public static final int weinan_city_item=0x7f070146;
    public static final int wenshan_city_item=0x7f070135;
    public static final int wenzhou_city_item=0x7f07007b;
    public static final int wuhai_city_item=0x7f07003d;
    public static final int wuhan_city_item=0x7f0700cb;
    public static final int wuhu_city_item=0x7f070085;
    public static final int wujiaqu_city_item=0x7f070178;
    public static final int wulanchabu_city_item=0x7f070043;
    public static final int wulumuqi_city_item=0x7f070167;
    public static final int wushun_city_item=0x7f07004a;
    public static final int wuwei_city_item=0x7f070151;
    public static final int wuxi_city_item=0x7f07006d;
    public static final int wuzhong_city_item=0x7f070164;
    public static final int xiamen_city_item=0x7f070096;
    public static final int xian_city_item=0x7f070142;
    public static final int xiangpan_city_item=0x7f0700cf;
    public static final int xiangtan_city_item=0x7f0700db;
    public static final int xiangxi_city_item=0x7f0700e6;
    public static final int xianning_city_item=0x7f0700d5;
    public static final int xianyang_city_item=0x7f070145;
    public static final int xiaogan_city_item=0x7f0700d2;
    public static final int xilinguolemeng_city_item=0x7f070045;
    public static final int xinganmeng_city_item=0x7f070044;
    public static final int xingtai_city_item=0x7f070029;
    public static final int xining_city_item=0x7f07015a;
    public static final int xinjiang_province_item=0x7f07001f;
    public static final int xinxiang_city_item=0x7f0700c0;
    public static final int xinyang_city_item=0x7f0700c8;
    public static final int xinyu_city_item=0x7f0700a2;
    public static final int xinzhou_city_item=0x7f070038;
    public static final int xishuangbanna_city_item=0x7f070136;
    public static final int xizang_province_item=0x7f07001a;
    public static final int xuancheng_city_item=0x7f070094;
    public static final int xuchang_city_item=0x7f0700c3;
    /**
     * Adjacent names need not have close values: xuzhou_city_item is 0x7f07006e, while
     * yaan_city_item on the next line is 0x7f07011c.
     */
    public static final int xuzhou_city_item=0x7f07006e;
    public static final int yaan_city_item=0x7f07011c;
    public static final int yanan_city_item=0x7f070147;
    public static final int yanbian_city_item=0x7f07005d;
    public static final int yancheng_city_item=0x7f070074;
    public static final int yangjiang_city_item=0x7f0700f5;
    public static final int yangquan_city_item=0x7f070032;
    public static final int yangzhou_city_item=0x7f070075;
    public static final int yantai_city_item=0x7f0700ae;
    public static final int yibing_city_item=0x7f070119;
    public static final int yichang_city_item=0x7f0700ce;
    public static final int yili_city_item=0x7f070172;
    public static final int yinchuan_city_item=0x7f070162;
    public static final int yingkou_city_item=0x7f07004e;
    public static final int yingtan_city_item=0x7f0700a3;
    public static final int yiyang_city_item=0x7f0700e1;
    public static final int yongzhou_city_item=0x7f0700e3;
    public static final int yuelin_city_item=0x7f070104;
    public static final int yuexi_city_item=0x7f07012d;
    public static final int yueyang_city_item=0x7f0700de;
    public static final int yulin_city_item=0x7f070149;
    public static final int yuncheng_city_item=0x7f070037;
    public static final int yunfu_city_item=0x7f0700fb;
    public static final int yunnan_province_item=0x7f070019;
    public static final int yushu_city_item=0x7f070160;
    public static final int zaobo_city_item=0x7f0700ab;
    public static final int zaozhuang_city_item=0x7f0700ac;
    /**
     * This name carries the zejiang_ prefix, like zejiang_taizhou_city_item below, even though no
     * other field here ends in huzhou_city_item. Lookups must use it exactly as written.
     */
    public static final int zejiang_huzhou_city_item=0x7f07007d;
    public static final int zejiang_taizhou_city_item=0x7f070082;
    public static final int zhangjiajie_city_item=0x7f0700e0;
    public static final int zhangjiakou_city_item=0x7f07002b;
    public static final int zhangjiang_city_item=0x7f0700ee;
    public static final int zhangyue_city_item=0x7f070152;
    public static final int zhangzhou_city_item=0x7f07009a;
    public static final int zhaoqing_city_item=0x7f0700f0;
    public static final int zhaotong_city_item=0x7f07012f;
    public static final int zhaoyang_city_item=0x7f070053;
    /**
     * The province name is spelled zhejiang_, while the two city names above use zejiang_, so a
     * text search on one spelling misses the other.
     */
    public static final int zhejiang_province_item=0x7f07000b;
    public static final int zhenjiang_city_item=0x7f070076;
    public static final int zhenshou_city_item=0x7f0700ba;
    public static final int zhongshan_city_item=0x7f0700f8;
    public static final int zhongwei_city_item=0x7f070166;
    public static final int zhoukou_city_item=0x7f0700c9;
    public static final int zhoushan_city_item=0x7f070081;
    public static final int zhuhai_city_item=0x7f0700ea;
    public static final int zhumadian_city_item=0x7f0700ca;
    public static final int zhunyi_city_item=0x7f070124;
    public static final int zhuzhou_city_item=0x7f0700da;
    public static final int zigong_city_item=0x7f07010e;
    /**
     * This is the last field by name, yet its value 0x7f07011e falls mid-range. Position in this
     * list says nothing about a value, so find an entry by its name, not by its neighbours.
     */
    public static final int ziyang_city_item=0x7f07011e;
}
