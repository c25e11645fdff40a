#!/usr/bin/env bash
# Builds R.java for the app and the libraries, and the resource package Robolectric reads.
# Arguments: framework-res.apk, R source folder, output .ap_, the unpacked AARs' res folders.
set -euo pipefail
cd "$(dirname "$0")/.."
framework=$1; rsrc=$2; apk=$3; shift 3
res=()
for d in $*; do res+=(-S "$d"); done
packages=(android.support.v7.appcompat android.support.design android.support.constraint android.support.v7.recyclerview
  android.support.compat android.support.coordinatorlayout android.support.v7.cardview android.support.transition
  android.support.mediacompat android.support.fragment android.support.coreui android.support.coreutils
  android.support.graphics.drawable android.support.asynclayoutinflater android.support.customview
  android.support.drawerlayout android.support.swiperefreshlayout android.support.slidingpanelayout
  android.support.viewpager android.support.cursoradapter android.support.loader android.support.print
  android.support.localbroadcastmanager android.support.documentfile android.support.interpolator
  android.support.v4 com.android.databinding.library com.android.databinding.library.baseAdapters com.airbnb.lottie com.yanzhenjie.permission
  com.bumptech.glide com.afollestad.materialdialogs com.afollestad.materialdialogs.commons me.zhanghai.android.materialprogressbar
  com.ralrobex.filemanager.manager com.calronix.lockscreen com.david.notification com.melsaro.keepalive
  com.valvatec.gps_guide com.valledor.ongoing com.pelbetec.boing com.advertisement.core com.melnovio.ball)
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res[@]}" "${assets[@]}" --extra-packages "$extra" -J "$rsrc" -F "$apk"
