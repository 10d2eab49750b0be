package com.teldelor.libraries.utils.extension

// avoid to create extra ArrayList instance
fun <E> List<E>.asArrayList(): ArrayList<E> = this as? ArrayList<E> ?: ArrayList(this)
