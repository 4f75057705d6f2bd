#!/usr/bin/env bash
# Makes src/main/assets/Shizuku.apk, the placeholder for the Shizuku app that Tab 1 offers to
# install (the real APK is not bundled): a manifest-only package (no code) named
# moe.shizuku.privileged.api, packaged with Debian's aapt. Made once; the result is committed.
set -euo pipefail
cd "$(dirname "$0")/.."
work=$(mktemp -d)
trap 'rm -rf "$work"' EXIT
cat > "$work/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android"
    package="moe.shizuku.privileged.api"
    android:versionCode="1"
    android:versionName="placeholder">
    <uses-sdk android:minSdkVersion="24" android:targetSdkVersion="34" />
    <application android:label="Shizuku" android:hasCode="false" />
</manifest>
XML
aapt package -f -M "$work/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk -F src/main/assets/Shizuku.apk
