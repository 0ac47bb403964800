/*
 * A private function object, visible only in this file, that returns a new
 * CategorySecondDialogAdapter on every call.
 */
package com.midevan.modsearch.dialog

import com.midevan.modsearch.adapter.CategorySecondDialogAdapter

private object SubLevelCategoryFilterDialogAdapterFactory :
    () -> CategorySecondDialogAdapter {
    /**
     * Each call builds a new adapter with no row selected.
     */
    override fun invoke(): CategorySecondDialogAdapter {
        return CategorySecondDialogAdapter()
    }
}
