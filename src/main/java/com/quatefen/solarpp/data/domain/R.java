package com.quatefen.solarpp.data.domain;

public final class R {
    private R() {
    }
}
