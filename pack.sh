#!/bin/sh
# Packs src/main/res with aapt into target/steekscan.ap_, each resource at the id that R.java gives it,
# with the raw fonts of the npm packages. $1: the android-all jar to link against.
# Last, takes the classes of androidx.test:monitor out of its AAR for the tests' class path.
set -e
R=src/main/java/nl/jaldarex/steekscan/R.java
res=target/res
rm -rf $res && mkdir -p target && cp -r src/main/res $res
awk 'BEGIN { print "<resources>" } / class [a-z]+ \{/ { t = $5 }
  / = 0x/ { n = $4; if (t == "style") gsub("_", ".", n); sub(";", "", $6)
    printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", t, n, $6 }
  END { print "</resources>" }' $R > $res/values/public.xml
npm ci --silent
for f in node_modules/@expo-google-fonts/*/*/*.ttf; do
  n=$(echo "${f%.ttf}" | tr A-Z/ a-z_ | tr -cd a-z0-9_)
  if grep -q " $n = " $R; then cp "$f" $res/raw/$n.ttf; fi
done
aapt package -f -M src/main/AndroidManifest.xml -S $res -I "$1" -F target/steekscan.ap_
mkdir -p target/monitor && cd target/monitor && jar xf ../monitor.aar classes.jar
