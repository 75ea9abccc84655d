#!/usr/bin/env python3
"""Prepares the Android parts of the Maven build (run by pom.xml at generate-sources).

  python3 tools/android_build.py TARGET_DIR AAR_DIR FRAMEWORK_RES_APK

1. Sources: links every file under src/main/java into TARGET_DIR/build-src, except the files
   that build-up.txt lists (not yet in the build, or out of it for good).
2. Resources: compiles each unpacked AAR's res/ and src/main/res with aapt2, then links them
   against the framework, with src/main/assets, into TARGET_DIR/app.ap_, writing R for the app, for every R package
   that the first commit's R files name and for every library. Ids that those R files give
   keep their values (--stable-ids). Robolectric finds the result through
   com/android/tools/test_config.properties.
"""
import os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src/main/java")
RES = os.path.join(ROOT, "src/main/res")
ASSETS = os.path.join(ROOT, "src/main/assets")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
APP_PACKAGE = "com.quatefen.solarapp.android"
# The package whose id wins where two first-commit R files give one value to two names
PREFERRED = os.path.join(SRC, "com/quatefen/solarapp/android/R.java")


def listed():
    out = set()
    with open(os.path.join(ROOT, "build-up.txt")) as f:
        for line in f:
            line = line.split("#", 1)[0].strip()
            if line:
                out.add(line)
    return out


def link_sources(target):
    dest = os.path.join(target, "build-src")
    shutil.rmtree(dest, ignore_errors=True)
    skip = listed()
    for folder, _, files in os.walk(SRC):
        for name in files:
            path = os.path.join(folder, name)
            rel = os.path.relpath(path, ROOT)
            if rel in skip or not name.endswith((".kt", ".java")):
                continue
            out = os.path.join(dest, os.path.relpath(path, SRC))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            os.symlink(path, out)


def r_files():
    found = []
    for folder, _, files in os.walk(SRC):
        for name in files:
            if name == "R.java" or re.fullmatch(r"R\$\w+\.java", name):
                found.append(os.path.join(folder, name))
    found.sort(key=lambda p: (p != PREFERRED, "$" in p, p))
    return found


def stable_ids(target):
    """Writes aapt2's stable-ids file from the first commit's R files; returns their packages."""
    names, values, packages = {}, set(), []
    for path in r_files():
        packages.append(os.path.relpath(os.path.dirname(path), SRC).replace("/", "."))
        kind = re.search(r"R\$(\w+)\.java$", path)
        kind = kind.group(1) if kind else None
        for line in open(path):
            c = re.match(r"\s*public static final class (\w+)", line)
            if c:
                kind = c.group(1)
                continue
            v = re.match(r"\s*public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", line)
            if v and kind != "styleable":
                key, value = (kind, v.group(1)), int(v.group(2), 0)
                if key not in names and value not in values:
                    names[key] = value
                    values.add(value)
    with open(os.path.join(target, "stable-ids.txt"), "w") as f:
        for (kind, name), value in sorted(names.items(), key=lambda kv: kv[1]):
            f.write(f"{APP_PACKAGE}:{kind}/{name} = 0x{value:08x}\n")
    return packages


def aapt2(*args):
    subprocess.run(["aapt2", *args], check=True)


def link_resources(target, aar_dir, framework):
    work = os.path.join(target, "aapt")
    os.makedirs(work, exist_ok=True)
    packages = stable_ids(target)
    zips = []
    for lib in sorted(os.listdir(aar_dir)):
        manifest = open(os.path.join(aar_dir, lib, "AndroidManifest.xml")).read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        res = os.path.join(aar_dir, lib, "res")
        if os.path.isdir(res):
            out = os.path.join(work, lib + ".zip")
            if not os.path.exists(out):
                aapt2("compile", "--dir", res, "-o", out)
            zips.append(out)
    app_zip = os.path.join(work, "app.zip")
    aapt2("compile", "--dir", RES, "-o", app_zip)
    gen = os.path.join(target, "generated-sources/r")
    shutil.rmtree(gen, ignore_errors=True)
    # Library stand-ins under stubs/android whose own R the code reads (their resources are in RES).
    packages.append("com.google.android.libraries.places")
    extra = sorted(set(p for p in packages if p != APP_PACKAGE))
    apk = os.path.join(target, "app.ap_")
    args = ["link", "-I", framework, "--manifest", MANIFEST, "-o", apk, "--java", gen,
            "-A", ASSETS, "--auto-add-overlay", "--non-final-ids", "--stable-ids",
            os.path.join(target, "stable-ids.txt"), "--extra-packages", ":".join(extra)]
    for z in zips:
        args += ["-R", z]
    aapt2(*args, "-R", app_zip)
    config = os.path.join(target, "test-config/com/android/tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={apk}\nandroid_merged_manifest={MANIFEST}\n"
                f"android_custom_package={APP_PACKAGE}\n")


if __name__ == "__main__":
    target, aar_dir, framework = sys.argv[1:4]
    link_sources(target)
    link_resources(target, aar_dir, framework)
