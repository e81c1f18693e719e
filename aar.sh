#!/bin/sh
# Run by Maven in generate-sources: unpacks the support-library AARs that copy-dependencies put in
# target/aar-files, puts their classes on the class paths and makes R with Debian's aapt.
set -e
T=target
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
for scope in main test; do
    [ $scope = main ] && out=$T/classes || out=$T/test-classes
    for f in $T/aar-files/$scope/*.aar; do
        [ -e "$f" ] || continue
        d=$T/aar/$(basename "$f" .aar)
        rm -rf "$d"
        unzip -q -o "$f" -d "$d"
        [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $out
    done
done
res=""
pkgs=""
for d in $T/aar/*; do
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res="$res -S $d/res"
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        pkgs="${pkgs:+$pkgs:}$p"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$pkgs" -J $T/generated-sources/r -F $T/resources.ap_
