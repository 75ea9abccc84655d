package com.quatefen.solarapp.android.db.entities
