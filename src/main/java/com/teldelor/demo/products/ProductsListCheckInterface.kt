/*
 * Declares an empty product-list interface with no members.
 */
package com.teldelor.demo.products

interface ProductsListCheckInterface
