package com.dranevo.env.bean;

/**
 * Description :订阅
 */

public class Subscribe {

    /**
     * location : 洪家关站
     * name : 广允方向（葫芦隧道）交通管制
     * refid : c30aefb23a184da1964812651ef4977f
     * id : ff8080815adbd50a015ade55b69c0031
     * subs_type : 1
     */

    /**
     * name : 汕大高速 大雨
     * refid : 44c1b8c05c2b6db55a6cd1b0708859fd
     * id : ff8080825cf8a70c015d002cd1980009
     * subs_type : 4
     * isdy : 0  //1是已订阅,0是未订阅
     */
    public String location;
    public String name;
    public String account_id;
    public String refid;
    public String id;
    /**
     * The samples show 1 and 4.
     */
    public int subs_type;//1,4
    /**
     * An int here, while Station keeps isdy as a boolean. The default 0 means not subscribed.
     */
    public int isdy = 0;//1是已订阅,0是未订阅
}
