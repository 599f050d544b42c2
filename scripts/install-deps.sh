#!/usr/bin/env bash
# Debian packages the build needs: aapt (R and the resource package), the framework it links against, unzip (AARs).
set -euo pipefail
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v unzip >/dev/null; then
  apt-get update -qq
  apt-get install -y -qq aapt android-framework-res unzip
fi
