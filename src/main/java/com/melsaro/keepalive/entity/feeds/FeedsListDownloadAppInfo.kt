package com.melsaro.keepalive.entity.feeds

import java.io.Serializable

/**
 * The app an ad item offers for download, as the feeds server names it.
 */
class FeedsListDownloadAppInfo : Serializable
