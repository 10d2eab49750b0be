package com.teldelor.demo.participant.profile

import androidx.lifecycle.ViewModel

/**
 * The model variable of the person profile layout (activity_person_profile_v2); its binding
 * stores it and reads nothing from it.
 */
class PersonProfileV2ViewModel : ViewModel()
