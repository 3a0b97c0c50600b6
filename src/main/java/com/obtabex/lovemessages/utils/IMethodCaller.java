/*
 * Callback taking a selected item index and an id string.
 */
package com.obtabex.lovemessages.utils;

public interface IMethodCaller {

    public void SelectLangApi(int selectedItem,String id);
}
