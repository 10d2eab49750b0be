package com.teldelor.demo.tools.db.entity.helpers

/**
 * Base of the category views.
 */
abstract class CategoryTree : CategoryTreeInterface
