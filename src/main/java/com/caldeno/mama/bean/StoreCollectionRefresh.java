/*
 * Carries no data of its own; its only content is what BaseBean supplies, so its type alone
 * conveys meaning.
 */
package com.caldeno.mama.bean;

public class StoreCollectionRefresh extends BaseBean{
    //更新店铺列表（添加或取消收藏后）
}
