package com.teldelor.demo.participant.list

import com.teldelor.demo.participant.pagedlist.PersonPagedListFragment

/**
 * The participants list of the menu is the paged list: its arguments (ARG_PERSON,
 * ARG_NOTIFICATION_ID) are the ones PersonPagedListViewModel reads.
 */
typealias PersonsListFragment = PersonPagedListFragment
