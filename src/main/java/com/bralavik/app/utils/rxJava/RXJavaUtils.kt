/*
 * Extension functions that subscribe a Single, Observable or Maybe on a new thread and deliver its
 * results on the Android main thread. Operators chained after init() also run on the main thread.
 */
package com.bralavik.app.utils.rxJava

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RXJavaUtils {

    fun <T> Single<T>.init(): Single<T> =
        this.subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())

    fun <T> Observable<T>.init(): Observable<T> =
        this.subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())

    fun <T> Maybe<T>.init(): Maybe<T> =
        this.subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
}
