package com.seldevo.chiyu.bean.shop.bean.vo;

/**
 * 请求结果 (RequestAction 中的结果类型, 本应用的界面尚未读取它的字段)
 */
public class ShopTypeVo {
}
