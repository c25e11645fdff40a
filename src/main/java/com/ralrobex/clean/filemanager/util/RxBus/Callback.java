/*
 * Lets event subscribers implement only onEvent, because accept, which RxJava calls for each item,
 * forwards the item there.
 */
package com.ralrobex.clean.filemanager.util.RxBus;

import io.reactivex.functions.Consumer;

public abstract class Callback<T> implements Consumer<T> {
    @Override
    public void accept(T t) throws Exception {
        onEvent(t);
    }

    public abstract void onEvent(T t);
}
