#!/usr/bin/env bash
# Unpacks the served AARs (classes onto the class path, res/ to aapt) and makes R and the
# resource package that Robolectric reads. Run by Maven in the initialize phase.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
PORT=${2:-18086}
mkdir -p $T/classes $T/aar-unpacked $T/generated-sources/r
res_args=()
port_res=()
# another backend port (-Dbackend.port, for test runs side by side) moves every string naming it
if [ "$PORT" != 18086 ]; then
    mkdir -p $T/res-port/values
    { echo '<resources>'; grep -h '127.0.0.1:18086' src/main/res/values/*.xml | sed "s/127.0.0.1:18086/127.0.0.1:$PORT/"; echo '</resources>'; } > $T/res-port/values/server.xml
    port_res=(-S $T/res-port)
fi
packages="com.dortefen.tm_lib_common:com.baidu.aip:com.belnolix.volleylibrary"
for aar in $T/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar-unpacked/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes
        for jar in "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes
        done
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        packages="$packages:$pkg"
    fi
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    "${port_res[@]}" -S src/main/res "${res_args[@]}" \
    -A src/main/assets \
    --extra-packages "$packages" \
    -J $T/generated-sources/r \
    -F $T/jiansport.ap_
# the project ships its own Manifest (permission names); aapt writes one too when the manifest declares them
rm -f $T/generated-sources/r/com/dortefen/jiansport/Manifest.java
