#!/usr/bin/env bash
# Builds target/resources.apk, the resource apk that Robolectric loads, with Debian's aapt2.
# The ids come from R.java through --stable-ids, so R.java stays the only R.
set -euo pipefail
cd "$(dirname "$0")"
out=target/aapt2
rm -rf "$out" && mkdir -p "$out"
awk '/static final class/ { type = $5 }
     / = 0x7f/ { sub(";", "", $7); print "com.sydero.astromusicplus:" type "/" $5 " = " $7 }' \
    src/main/java/com/sydero/astromusicplus/R.java > "$out/stable-ids.txt"
aapt2 compile --dir src/main/res -o "$out/res.zip"
aapt2 link -o target/resources.apk -I /usr/share/android-framework-res/framework-res.apk \
    --manifest src/main/AndroidManifest.xml -A src/main/assets -0 ogg \
    --stable-ids "$out/stable-ids.txt" "$out/res.zip"
