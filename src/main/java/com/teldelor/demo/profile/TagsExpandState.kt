package com.teldelor.demo.profile

/**
 * State of a block of tags: None when it is short enough to show whole, else Collapsed or Expanded.
 */
enum class TagsExpandState {
    None,
    Collapsed,
    Expanded,
}
