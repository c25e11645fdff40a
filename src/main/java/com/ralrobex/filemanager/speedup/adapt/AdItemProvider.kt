/*
 * Draws the ad row of the speedup list inside a BaseRecyclerViewAdapterHelper multi-type adapter.
 * Each view holder starts its own ad request when it is created. It builds a native interaction
 * session bound to the row's view, connects it, and stores it in a live-data holder. That holder's
 * observer is tied to the hosting activity and renders the session. Binding only logs, so ads are
 * requested once per holder, not once per bind.
 */
package com.ralrobex.filemanager.speedup.adapt

import android.support.v4.app.FragmentActivity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.ad.SDKAdLoader
import com.ad.common.RequestType
import com.ad.config.AdSdkDataInterface
import com.ad.config.AdSdkViewInterface
import com.ad.model.bean.ad.BoringRequestExtras
import com.ad.session.express.NativeDelaySession
import com.ad.session.express.NativeInteractionSession
import com.ad.session.express.SimpleNativeAdRequest
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrobex.clean.filemanager.util.ContextUnwrapperUtil
import com.ralrobex.filemanager.R
import com.core.base.BaseLiveData
import kotlin.math.roundToInt

class AdItemProvider : BaseItemProvider<BaseItemEntity?>() {

  override val layoutId: Int
    get() = R.layout.speedup_ad_layout

  override fun onCreateViewHolder(
    parent: ViewGroup, viewType: Int
  ): BaseViewHolder {
    return MyViewHolder(
      parent.getItemView(
        layoutId
      )
    )
  }

  /**
   * Expects the adapter to pass a MyViewHolder and an AdItemEntity; any other pair fails the
   * casts.
   */
  override fun convert(
    helper: BaseViewHolder, item: BaseItemEntity?
  ) {
    (helper as MyViewHolder).bind(item as AdItemEntity)
  }

  class MyViewHolder(
    view: View
  ) : BaseViewHolder(view) {
    val sessionLiveData: BaseLiveData<NativeDelaySession> = BaseLiveData()

    init {
      val padding = view.resources.getDimension(R.dimen.dp_16).roundToInt()
      view.setPadding(0, padding, 0, 0)
      // The lifecycle owner is the activity unwrapped from the view's context, and it must be a
      // FragmentActivity for the cast to succeed.
      sessionLiveData.observe(
        ContextUnwrapperUtil.getActivity(view.context) as FragmentActivity
      ) { session: NativeDelaySession? ->
        if (session != null) session.render()
      }
      loadAd(view as ViewGroup)

      Log.i("AdItemProvider", "constructor")
    }

    fun bind(speedupItemBean: AdItemEntity) {
      Log.i("AdItemProvider", "bind")
    }

    fun loadAd(adContainer: ViewGroup) {
      val session = NativeInteractionSession.Builder().setExtras(
        BoringRequestExtras()
      ).setContainer(adContainer).setAdRequest(
        object : SimpleNativeAdRequest() {
          // Both callbacks add a bottom padding equal to the dp_16 top padding once the ad
          // responds; until then the constructor sets only the top padding.
          override fun onAdView(
            asvi: AdSdkViewInterface?,
            wrapper: SDKAdLoader.SdkAdRequestWrapper?
          ) {
            val h = itemView.resources.getDimension(R.dimen.dp_16).roundToInt()
            itemView.setPadding(0, h, 0, itemView.resources.getDimension(R.dimen.dp_16).roundToInt())
          }

          override fun onAdData(asdi: AdSdkDataInterface?) {
            val h = itemView.resources.getDimension(R.dimen.dp_16).roundToInt()
            val h1 = itemView.resources.getDimension(R.dimen.dp_16).roundToInt()
            itemView.setPadding(0, h, 0, h1)
          }
        }
      ).setRequestType(
        RequestType.SYSTEM_CLEAN_BANNER
      ).build() as NativeInteractionSession
      // The session is connected before it is stored, so the observer's render call comes after
      // connect.
      session.connect()
      sessionLiveData.setValue(session)
    }
  }

  /**
   * Matches TYPE_AD, which routes AdItemEntity rows to this provider.
   */
  override val itemViewType: Int
    get() = BaseItemEntity.TYPE_AD
}
