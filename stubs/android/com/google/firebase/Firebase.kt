// Stand-in for Firebase (com.google.firebase, not served by Maven): the entry object that the
// Kotlin extensions of the Firebase products hang on.
package com.google.firebase

object Firebase
