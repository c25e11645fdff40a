// Stand-in for the maker's download library (its okdownload layer): how a download ended.
package com.download.okdownload.core.cause;

public enum EndCause {
    COMPLETED, ERROR, CANCELED
}
