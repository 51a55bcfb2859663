#!/bin/sh
# Writes the sample content into src/main/assets and the controls' placeholders into src/main/res/drawable (generator: src/build/java/tools/AssetGenerator.java).
# Run from the project folder: sh src/build/assets.sh
set -e
M2=${M2_REPO:-$HOME/.m2/repository}
CP="$M2/androidx/annotation/annotation/1.2.0/annotation-1.2.0.jar:$M2/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar"
OUT=$(mktemp -d)
# -sourcepath brings in the app's own model classes, CipherKeys and NotesKey
javac -nowarn -proc:none -d "$OUT" -cp "$CP" -sourcepath src/main/java src/build/java/tools/AssetGenerator.java
java -Djava.awt.headless=true -cp "$OUT:$CP" tools.AssetGenerator src/main/assets
rm -rf "$OUT"
