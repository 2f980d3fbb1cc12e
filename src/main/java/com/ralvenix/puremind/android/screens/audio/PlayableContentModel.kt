/*
 * Base class for content models whose entity is a PlayableContentEntity, passing every constructor
 * argument straight through to ContentModel.
 */
package com.ralvenix.puremind.android.screens.audio

import android.os.Parcel

import androidx.annotation.StyleRes

import com.ralvenix.puremind.android.dal.content.ContentEntity
import com.ralvenix.puremind.android.dal.content.PlayableContentEntity

abstract class PlayableContentModel : ContentModel {
    constructor(contentEntity: PlayableContentEntity, imageResId: Int, title: String?,
        description: String?, @StyleRes themeResId: Int?, isAccessible: Boolean, isLocalized: Boolean,
        trial: Boolean?) : super(contentEntity, imageResId, title, description, themeResId,
        isAccessible, isLocalized, trial)

    constructor(parcel: Parcel, clazz: Class<out ContentEntity>) : super(parcel, clazz, null)

    /**
     * Narrows the base entity. A model holding any other entity type would throw
     * ClassCastException here.
     */
    override fun getEntity(): PlayableContentEntity =
        super.getEntity() as PlayableContentEntity
}
