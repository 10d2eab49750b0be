/*
 * Supplies a lazy ViewModel delegate for filterable list fragments, taking the ViewModelStore from
 * the owner producer and building the model with an optional ListViewModelFactory.
 */
@file:JvmName("ListViewModelFactoryKt")

package com.teldelor.demo.filterable

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

/**
 * By default the fragment is its own store owner with default extras, and a null factoryProducer
 * leaves creation to the fragment's default factory.
 */
inline fun <reified M: FavoriteInterface, reified VM : FilterableViewModel<M>> FilterableListFragment<M>.viewModels(
    noinline ownerProducer: () -> ViewModelStoreOwner = { this },
    noinline extrasProducer: () -> CreationExtras = { this.defaultViewModelCreationExtras },
    noinline factoryProducer: (() -> ListViewModelFactory<M, VM>)? = null
) = createViewModelLazy(
    VM::class, { ownerProducer().viewModelStore }, extrasProducer, factoryProducer
)
