package com.quatefen.solarapp.data_local;

/** @noinspection ALL */
public final class R {
  private R() {
  }
}
