// Stand-in for Firebase's Kotlin extensions (com.google.firebase:firebase-common-ktx): the Firebase
// object that the ktx extension properties hang on. Kotlin, because Java cannot declare an object
// that Kotlin code extends.
package com.google.firebase.ktx

object Firebase
