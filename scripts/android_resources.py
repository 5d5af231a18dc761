#!/usr/bin/env python3
"""Build step (generate-sources): unpacks the AARs, packs the resources with aapt and
writes the generated sources that the compilers and Robolectric need.

- every AAR in target/aar: classes.jar (and libs/*.jar) into target/classes, its res/ fixed
  for Debian's aapt; test AARs (target/aar-test) into target/test-classes;
- public.xml pins every resource of com.oh.app.R (src/main/java/com/oh/app/R.java) that
  exists in src/main/res to its number, so the code's numbers hold in the apk;
- aapt packs src/main/res, src/main/assets and the AARs' res into target/app.apk and writes
  the R classes of the libraries and of com.oh.app.* sub-packages (the app's R stays R.java);
- aidl turns src/main/aidl into Java;
- Robolectric's test_config.properties points at the apk, the manifest and the assets.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.abspath(os.path.dirname(os.path.dirname(__file__)))
T = os.path.join(BASE, "target")
RES = os.path.join(BASE, "src/main/res")
ASSETS = os.path.join(BASE, "src/main/assets")
MANIFEST = os.path.join(BASE, "src/main/AndroidManifest.xml")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# R classes under these packages are written by aapt too (the code imports them)
APP_EXTRA_PACKAGES = ["com.oh.app.common", "com.oh.app.smartnews", "com.oh.ad.maxadapter"]


def unpack(aar_dir, classes_dir, res_dirs, packages):
    for aar in sorted(glob.glob(os.path.join(aar_dir, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(T, "aar-x", name)
        if not os.path.isdir(out):
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            fix_values(os.path.join(out, "res"))
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for n in z.namelist():
                        # META-INF/*.kotlin_module stays: Kotlin finds the top-level functions of a
                        # library (asLiveData, toBitmap, lifecycleScope...) through it.
                        if (not n.startswith("META-INF/") or n.endswith(".kotlin_module")) and not n.endswith("/"):
                            dest = os.path.join(classes_dir, n)
                            if not os.path.exists(dest):
                                z.extract(n, classes_dir)
                            if n.endswith(".class"):
                                cap_class_version(dest)
        if os.path.isdir(os.path.join(out, "res")) and os.listdir(os.path.join(out, "res")):
            res_dirs.append(os.path.join(out, "res"))
        m = re.search(r'package="([^"]+)"', open(os.path.join(out, "AndroidManifest.xml")).read())
        if m:
            packages.append(m.group(1))


def cap_class_version(path, major=61):
    """FlexibleAdapter 5.1.0 and flexible-adapter-ui 1.0.0 on Maven Central are class files of
    Java 21 (major 65) that use nothing newer than Java 17: they are marked 17 (61) so that the
    JDK 17 of the build reads and runs them."""
    with open(path, "r+b") as f:
        head = f.read(8)
        if len(head) == 8 and head[:4] == b"\xca\xfe\xba\xbe" and int.from_bytes(head[6:8], "big") > major:
            f.seek(6)
            f.write(major.to_bytes(2, "big"))


def fix_values(res):
    """Rewrites values syntax that Debian's aapt (Android 10) rejects."""
    for f in glob.glob(os.path.join(res, "values*", "*.xml")):
        s = open(f, encoding="utf-8").read()
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        t = re.sub(r'<attr ([^>]*?)name="(android:[^"]+)"([^>]*)>',
                   lambda m: re.sub(r'\s*format="[^"]*"', "", m.group(0)), t)

        def dedupe(m):
            seen = set()

            def one(a):
                n = re.search(r'name="([^"]+)"', a.group(0)).group(1)
                if n in seen:
                    return ""
                seen.add(n)
                return a.group(0)
            return re.sub(r'<attr\b[^>]*?(/>|>.*?</attr>)', one, m.group(0), flags=re.S)

        t = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, t, flags=re.S)
        if t != s:
            open(f, "w", encoding="utf-8").write(t)
    # an @id/ used before its @+id/ in a layout needs a declaration in values
    declared, used = set(), set()
    for f in glob.glob(os.path.join(res, "*", "*.xml")):
        s = open(f, encoding="utf-8").read()
        declared |= set(re.findall(r'type="id" name="(\w+)"', s))
        used |= set(re.findall(r'"@id/(\w+)"', s))
    if used - declared:
        os.makedirs(os.path.join(res, "values"), exist_ok=True)
        with open(os.path.join(res, "values", "ids_forward.xml"), "w") as f:
            f.write("<resources>%s</resources>\n" % "".join(
                '<item type="id" name="%s"/>' % i for i in sorted(used - declared)))


def public_xml(res_copy):
    """Pins each entry of the app's R.java whose resource exists."""
    r_java = open(os.path.join(BASE, "src/main/java/com/oh/app/R.java")).read()
    defined = set()
    style_names = {}  # R.java name -> the style's name in values
    for d in os.listdir(res_copy):
        kind = d.split("-")[0]
        for f in os.listdir(os.path.join(res_copy, d)):
            if kind != "values":
                defined.add((kind, f.split(".")[0]))
                if kind == "layout":
                    for i in re.findall(r'@\+id/(\w+)', open(os.path.join(res_copy, d, f)).read()):
                        defined.add(("id", i))
            else:
                s = open(os.path.join(res_copy, d, f), encoding="utf-8").read()
                for tag, attrs in re.findall(r'<(\w+(?:-array)?)\s([^>]*?name="[^"]+"[^>]*)>', s):
                    name = re.search(r'name="([^"]+)"', attrs).group(1)
                    item_type = re.search(r'type="(\w+)"', attrs) if tag == "item" else None
                    kind2 = item_type.group(1) if item_type else {"string-array": "array", "integer-array": "array",
                                                                   "declare-styleable": None}.get(tag, tag)
                    if kind2:
                        defined.add((kind2, name.replace(".", "_")))
                        if kind2 == "style":
                            style_names[name.replace(".", "_")] = name
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    kind = None
    for line in r_java.splitlines():
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r"\s*public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+)", line)
        if m and kind and (kind, m.group(1)) in defined:
            name = style_names.get(m.group(1), m.group(1)) if kind == "style" else m.group(1)
            lines.append('  <public type="%s" name="%s" id="%s"/>' % (kind, name, m.group(2)))
    lines.append("</resources>")
    with open(os.path.join(res_copy, "values", "public.xml"), "w") as f:
        f.write("\n".join(lines) + "\n")


def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(r.returncode)


def main():
    classes, test_classes = os.path.join(T, "classes"), os.path.join(T, "test-classes")
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    res_dirs, packages = [], []
    unpack(os.path.join(T, "aar"), classes, res_dirs, packages)
    unpack(os.path.join(T, "aar-test"), test_classes, [], [])

    res_copy = os.path.join(T, "res")
    shutil.rmtree(res_copy, ignore_errors=True)
    shutil.copytree(RES, res_copy)
    os.makedirs(os.path.join(res_copy, "values"), exist_ok=True)
    public_xml(res_copy)

    gen = os.path.join(T, "generated-sources", "aapt")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(T, "app.apk")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "--extra-packages", ":".join(sorted(set(packages)) + APP_EXTRA_PACKAGES),
           "-M", MANIFEST, "-I", FRAMEWORK, "-J", gen, "-F", apk, "-S", res_copy]
    for d in res_dirs:
        cmd += ["-S", d]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    run(*cmd)
    os.remove(os.path.join(gen, "com/oh/app/R.java"))

    aidl_out = os.path.join(T, "generated-sources", "aidl")
    os.makedirs(aidl_out, exist_ok=True)
    aidl_src = os.path.join(BASE, "src/main/aidl")
    for f in glob.glob(os.path.join(aidl_src, "**", "*.aidl"), recursive=True):
        run("aidl", "-I" + aidl_src, "-o" + aidl_out, f)

    cfg = os.path.join(test_classes, "com/android/tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n"
                % (apk, MANIFEST, ASSETS))


if __name__ == "__main__":
    main()
