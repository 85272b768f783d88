#!/bin/sh
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has copied
# the AARs to target/aar/*.aar (compile scope) and target/aar-test/*.aar (test scope). It
#  1. unpacks each AAR and puts its classes.jar (+ libs/*.jar) into target/classes (test AARs:
#     target/test-classes), where javac, surefire and Robolectric all see them;
#  2. runs aapt over src/main/res + every AAR's res/ -> target/generated-sources/r/**/R.java (an R for
#     each AAR package whose code uses it, via --extra-packages) and target/resources.ap_ (the
#     resource APK that Robolectric loads, see src/test/resources/com/android/tools/test_config.properties).
set -eu
BASE=$1                      # ${project.basedir}
T=$2                         # ${project.build.directory}
FW=/usr/share/android-framework-res/framework-res.apk
for t in aapt unzip; do command -v $t >/dev/null || {
  echo "android-res.sh: missing $t: apt-get install aapt android-framework-res unzip" >&2; exit 1; }; done

RES=""; PKGS=""
for scope in aar aar-test; do
  out=$T/classes; [ $scope = aar-test ] && out=$T/test-classes
  for f in "$T/$scope"/*.aar; do
    [ -f "$f" ] || continue
    d=${f%.aar}; rm -rf "$d"; unzip -qo "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$out"
    done
    rm -f "$out/META-INF/MANIFEST.MF"
    [ $scope = aar ] || continue
    [ -d "$d/res" ] && RES="$RES -S $d/res"
    # an R class (a full copy) for each library package whose classes use <package>.R
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -p "$j" | grep -qaF "$(echo "$p" | tr . /)/R\$" && { PKGS="$PKGS:$p"; break; }
    done
  done
done

# the app's own refresh header (com.canyinghao.canrefresh.cjktloading) reads com.canyinghao.canrefresh.R
PKGS="$PKGS:com.canyinghao.canrefresh"

ASSETS=""; [ -d "$BASE/src/main/assets" ] && ASSETS="-A $BASE/src/main/assets"
mkdir -p "$T/generated-sources/r"
# For equal names the first -S wins: the app's res, then the libraries' (alphabetical).
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" $RES $ASSETS \
  -I "$FW" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  ${PKGS:+--extra-packages ${PKGS#:}}
