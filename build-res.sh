#!/bin/sh
# Android part of the Maven build; called by exec-maven-plugin in generate-sources, after
# maven-dependency-plugin copied every AAR to <target>/aar/<scope>/<groupId>.<artifactId>-<version>.aar
#   usage: sh build-res.sh <target dir> <aapt> <framework-res.apk>   (cwd = project basedir)
set -eu
OUT=$1 AAPT=$2 FRAMEWORK=$3
GEN=$OUT/generated-sources/r

# 1. Explode each AAR next to itself. Its classes.jar (+ libs/*.jar) is unzipped into
#    target/classes for compile-scope AARs (javac and surefire both see that directory, and an
#    APK would contain these classes too) or into target/test-classes for test-scope AARs
#    (androidx.test:monitor, espresso-idling-resource from Robolectric).
for scope in compile test; do
  if [ $scope = compile ]; then dest=$OUT/classes; else dest=$OUT/test-classes; fi
  for aar in "$OUT"/aar/$scope/*.aar; do
    if [ ! -f "$aar" ]; then continue; fi
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    mkdir -p "$dest"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$dest"; fi
    done
    rm -f "$dest/META-INF/MANIFEST.MF"
  done
done

# 2. aapt: the app's res/ first (it wins), then each AAR's res/ as an auto-added overlay.
#    Every AAR manifest's package gets its own R class (--extra-packages), since the
#    library code reads e.g. android.support.v7.appcompat.R$styleable at run time.
set -- -S src/main/res
PKGS=""
for aar in "$OUT"/aar/compile/*.aar; do
  dir=${aar%.aar}
  if [ -d "$dir/res" ]; then set -- "$@" -S "$dir/res"; fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  case ":$PKGS:" in *":$pkg:"*) ;; *) PKGS="$PKGS${PKGS:+:}$pkg" ;; esac
done
if [ -d src/main/assets ]; then set -- "$@" -A src/main/assets; fi

rm -rf "$GEN"
mkdir -p "$GEN"
"$AAPT" package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "$@" \
  -I "$FRAMEWORK" \
  --extra-packages "$PKGS" \
  -J "$GEN" \
  -F "$OUT/resources.ap_"
