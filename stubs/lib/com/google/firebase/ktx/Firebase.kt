// Stands in for Firebase's Kotlin entry point (com.google.firebase:firebase-common-ktx): the
// object the `Firebase.crashlytics` extension hangs on.
package com.google.firebase.ktx

object Firebase
