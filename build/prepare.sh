#!/usr/bin/env bash
# Runs at generate-sources: unpacks the AARs' classes, the apklibs' sources and res, then makes R
# and the resource table (target/resources.ap_) that Robolectric reads.
set -euo pipefail
t="$(pwd)/target"
mkdir -p "$t/classes" "$t/monitor" "$t/aar-tmp" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
for aar in "$t"/aars/*.aar; do
  rm -f "$t/aar-tmp/classes.jar"
  (cd "$t/aar-tmp" && jar xf "$aar" classes.jar)
  if [ -f "$t/aar-tmp/classes.jar" ]; then (cd "$t/classes" && jar xf "$t/aar-tmp/classes.jar"); fi
done
(cd "$t/monitor" && jar xf "$t/apklibs/monitor.aar" classes.jar)
for lib in pulltorefresh viewpagerindicator; do
  mkdir -p "$t/apklibs/$lib" && (cd "$t/apklibs/$lib" && jar xf "../$lib.apklib")
done
vpi="$t/apklibs/viewpagerindicator-src/com/viewpagerindicator"
mkdir -p "$vpi"
cp "$t"/apklibs/viewpagerindicator/src/com/viewpagerindicator/{CirclePageIndicator,PageIndicator}.java "$vpi"
aapt package -f -m -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res \
  -S "$t/apklibs/pulltorefresh/res" -S "$t/apklibs/viewpagerindicator/res" --auto-add-overlay \
  --extra-packages com.handmark.pulltorefresh.library:com.viewpagerindicator \
  -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_"
printf 'android_resource_apk=%s\nandroid_custom_package=com.dorranix\n' "$t/resources.ap_" \
  > "$t/test-classes/com/android/tools/test_config.properties"
