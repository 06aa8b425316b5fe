#!/bin/sh
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class path
# (target/classes) and compiles all resources and assets with aapt into R.java and resources.ap_.
set -e
T=target
rm -rf $T/aar $T/gen && mkdir -p $T/aar $T/gen $T/classes
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename $a .aar); mkdir -p $d; unzip -q -o $a -d $d
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $T/classes -x 'META-INF/*' 2>/dev/null || true
done
PKGS=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar/*/AndroidManifest.xml | sort -u | paste -sd: -)
RES=$(for d in $T/aar/*/res; do [ -n "$(ls $d 2>/dev/null)" ] && printf -- "-S %s " $d; done; true)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $RES \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/gen --extra-packages $PKGS -F $T/resources.ap_
