@file:JvmName("ProfileViewModelsKt")

package com.teldelor.demo.profile

import androidx.activity.viewModels
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

/**
 * The view model of a profile screen, made lazily by the factory of factoryProducer.
 */
inline fun <reified M : FavoriteInterface, reified VM : FavoriteProfileViewModel<M>> BaseProfileActivity<M>.profileViewModels(
    noinline factoryProducer: () -> ProfileViewModelFactory<M, VM>,
) = viewModels<VM>(factoryProducer = factoryProducer)
