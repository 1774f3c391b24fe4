#!/usr/bin/env python3
"""The Android half of the Maven build, run by exec-maven-plugin before the compilers.

  prepare --sources=build|census   lays target/src (the sources that are built, from build/sources.txt,
                                   or the whole tree for the census), unpacks the AARs' classes, links
                                   the resources with Debian's aapt and writes the R classes
  census                           after `mvn -Dsources=census compile`: the errors per file and per part
"""
import argparse, collections, fnmatch, glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
JAVA = os.path.join(ROOT, "src", "main", "java")
TARGET = os.path.join(ROOT, "target")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
APP_PACKAGE = "com.aa.swipe"
# AARs whose classes serve the tests alone
TEST_GROUPS = ("androidx.test",)
TEST_AARS = ("work-testing-",)  # test AARs in a main group (androidx.work)
# A.2.kt ... A.17.kt: pieces or repeats of class A, built once merged into A
SPLIT = re.compile(r"\.\d+\.(kt|java)$")


def sources_list():
    keep, drop = [], []
    for line in open(os.path.join(ROOT, "build", "sources.txt")):
        line = line.split("#")[0].strip()
        if line:
            (drop if line.startswith("!") else keep).append(line.lstrip("!"))
    return keep, drop


def matches(path, patterns):
    for p in patterns:
        if p.endswith("/**"):
            if path.startswith(p[:-2]):
                return True
        elif fnmatch.fnmatchcase(path, p):
            return True
    return False


def lay_sources(mode):
    """target/src mirrors, by symbolic links, the files that are built."""
    out = os.path.join(TARGET, "src")
    shutil.rmtree(out, ignore_errors=True)
    keep, drop = sources_list()
    skip = os.path.join(TARGET, "census-skip.txt")
    crashed = set(open(skip).read().split()) if mode == "census" and os.path.exists(skip) else set()
    n = 0
    for d, _, files in os.walk(JAVA):
        for f in files:
            full = os.path.join(d, f)
            rel = os.path.relpath(full, JAVA)
            if mode != "census" and (not matches(rel, keep) or matches(rel, drop)):
                continue
            if rel in crashed or (mode == "census" and SPLIT.search(rel)):
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(full, dest)
            n += 1
    for stub in glob.glob(os.path.join(ROOT, "stubs", "*", "src")):  # stand-ins for outside code
        for d, _, files in os.walk(stub):
            for f in files:
                dest = os.path.join(out, os.path.relpath(os.path.join(d, f), stub))
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                os.symlink(os.path.join(d, f), dest)
                n += 1
    print(f"android.py: {n} source files in target/src ({mode})")


def aars():
    return sorted(glob.glob(os.path.join(TARGET, "aars", "**", "*.aar"), recursive=True))


def aar_group(path):
    rel = os.path.relpath(path, os.path.join(TARGET, "aars")).split(os.sep)
    return ".".join(rel[:-3])


def unpack_classes():
    """Each AAR's classes.jar and libs/*.jar go into target/classes (test AARs: target/test-classes)."""
    stamp_dir = os.path.join(TARGET, "aar-stamps")
    os.makedirs(stamp_dir, exist_ok=True)
    for aar in aars():
        into = "test-classes" if aar_group(aar).startswith(TEST_GROUPS) or os.path.basename(aar).startswith(TEST_AARS) else "classes"
        stamp = os.path.join(stamp_dir, os.path.basename(aar) + "." + into)
        if os.path.exists(stamp) and os.path.exists(os.path.join(TARGET, into)):
            continue
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                    with z.open(name) as jar, zipfile.ZipFile(jar) as j:
                        for entry in j.namelist():
                            if entry.endswith(".class") and not entry.startswith("META-INF/versions/"):
                                j.extract(entry, os.path.join(TARGET, into))
                            elif (entry.startswith("META-INF/services/") and not entry.endswith("/")) or \
                                    entry.endswith(".kotlin_module"):  # Kotlin's index of top-level functions
                                j.extract(entry, os.path.join(TARGET, into))
        open(stamp, "w").close()


# ---- library resources, rewritten for aapt v1 -------------------------------------------------

def qualified_too_new(folder):
    m = re.search(r"-v(\d+)", folder)
    return m and int(m.group(1)) >= 30


def rewrite_res():
    """Copies each AAR's res to target/aar-res/<name>/res in a form that aapt v1 reads."""
    base = os.path.join(TARGET, "aar-res")
    shutil.rmtree(base, ignore_errors=True)
    libs = []
    macros = {}
    for aar in aars():
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            package = None
            if "AndroidManifest.xml" in names:
                m = re.search(rb'package="([^"]+)"', z.read("AndroidManifest.xml"))
                package = m.group(1).decode() if m else None
            rtxt = z.read("R.txt").decode() if "R.txt" in names else ""
            files = [n for n in names if n.startswith("res/") and not n.endswith("/")]
            if not files and not rtxt.strip():
                continue
            dest = os.path.join(base, name)
            for n in files:
                if qualified_too_new(n.split("/")[1]):
                    continue
                out = os.path.join(dest, n)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                with open(out, "wb") as f:
                    f.write(z.read(n))
            libs.append((name, package, rtxt, dest))
    # macros (material): collect, then expand their references and drop them
    for _, _, _, dest in libs:
        for f in glob.glob(os.path.join(dest, "res", "values*", "*.xml")):
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
                macros[m.group(1)] = m.group(2).strip()
    for _, _, _, dest in libs:
        for f in glob.glob(os.path.join(dest, "res", "*", "*.xml")):
            folder = os.path.basename(os.path.dirname(f))
            s = open(f, encoding="utf-8").read()
            t = s
            for _ in range(5):
                if "@macro/" not in t:
                    break
                t = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), t)
            t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", t)
            if folder.startswith("values"):
                t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", t)
                t = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", t)
                t = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", t)
                t = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', t)
            if folder.startswith("color") and "android:lStar=" in t:
                t = t.replace("android:lStar=", "app:lStar=")
                if "xmlns:app=" not in t:
                    t = re.sub(r"<selector", '<selector xmlns:app="http://schemas.android.com/apk/res-auto"', t, count=1)
            if folder.startswith("layout"):
                t = t.replace('"@id/', '"@+id/')
            if t != s:
                open(f, "w", encoding="utf-8").write(t)
    return libs


def r_packages():
    """Every R package that the built sources import: each gets its R class from the same table."""
    pkgs = set()
    for d, _, files in os.walk(os.path.join(TARGET, "src")):
        for f in files:
            if f.endswith((".kt", ".java")):
                try:
                    s = open(os.path.join(d, f), encoding="utf-8", errors="replace").read()
                except OSError:
                    continue
                pkgs.update(re.findall(r"^import ([a-z][A-Za-z0-9_.]*)\.R;?\s*$", s, re.M))
    return pkgs


def link(framework, libs):
    out_r = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(out_r, ignore_errors=True)
    os.makedirs(out_r)
    os.makedirs(os.path.join(TARGET, "android"), exist_ok=True)
    lib_packages = {p for _, p, _, _ in libs if p}
    extra = sorted(r_packages() - lib_packages - {APP_PACKAGE})
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", framework, "-J", out_r,
           "-F", os.path.join(TARGET, "android", "resources.ap_"),
           "--output-text-symbols", os.path.join(TARGET, "android"),
           "-S", os.path.join(ROOT, "src", "main", "res")]
    for _, _, _, dest in libs:
        if os.path.isdir(os.path.join(dest, "res")):
            cmd += ["-S", os.path.join(dest, "res")]
    if extra:
        cmd += ["--extra-packages", ":".join(extra)]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("android.py: aapt failed")
    app = read_rtxt(open(os.path.join(TARGET, "android", "R.txt")).read())
    for name, package, rtxt, _ in libs:
        if package and package not in extra and package != APP_PACKAGE:
            write_library_r(out_r, package, read_rtxt(rtxt), app)


def read_rtxt(text):
    rows = collections.OrderedDict()
    for line in text.splitlines():
        parts = line.split(" ", 3)
        if len(parts) == 4:
            rows[(parts[1], parts[2])] = (parts[0], parts[3])
    return rows


def write_library_r(out_r, package, lib, app):
    """A library's R class: its own names, with the ids of the app's table."""
    by_type = collections.OrderedDict()
    for (rtype, name), (jtype, _) in lib.items():
        value = app.get((rtype, name))
        if value is None and name.endswith("_android_lStar"):
            value = app.get((rtype, name.replace("_android_lStar", "_lStar")))
        if value is None:
            continue
        by_type.setdefault(rtype, []).append(f"    public static {jtype} {name} = {value[1]};")
    path = os.path.join(out_r, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write(f"package {package};\n\npublic final class R {{\n")
        for rtype, rows in by_type.items():
            f.write(f"  public static final class {rtype} {{\n" + "\n".join(rows) + "\n  }\n")
        f.write("}\n")


def test_config():
    d = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={os.path.join(TARGET, 'android', 'resources.ap_')}\n"
                f"android_merged_manifest={MANIFEST}\n"
                f"android_merged_assets={os.path.join(ROOT, 'src', 'main', 'assets')}\n"
                f"android_custom_package={APP_PACKAGE}\n")


# ---- census ------------------------------------------------------------------------------------

def parts():
    rows = []
    for line in open(os.path.join(ROOT, "..", "shared", "parts.tsv")):
        if line.startswith("#") or "\t" not in line:
            continue
        name, prefixes = line.rstrip("\n").split("\t", 1)
        rows += [(p, name) for p in prefixes.split()]
    return sorted(rows, key=lambda r: -len(r[0]))


def part_of(rel, table):
    for prefix, name in table:
        if rel.startswith(prefix):
            return name
    return "shared utilities"


def run_census():
    """Compiles the whole tree; a file on which the compiler itself crashes is set aside and named."""
    skip = os.path.join(TARGET, "census-skip.txt")
    os.makedirs(TARGET, exist_ok=True)
    open(skip, "a").close()
    log = os.path.join(TARGET, "census.log")
    env = dict(os.environ, MAVEN_OPTS="-Xmx8g -Xss8m")
    for _ in range(50):
        with open(log, "w") as f:
            subprocess.run(["mvn", "-B", "-Dstyle.color=never", "-Dbuild.sources=census", "-Dkotlin.compiler.daemon=false", "compile"],
                           cwd=ROOT, stdout=f, stderr=subprocess.STDOUT, env=env)
        crashed = set(re.findall(r"FileAnalysisException: (?:Somewhere in file|While analysing) \S*/target/src/(\S+?\.kt)", open(log).read()))
        if not crashed:
            break
        with open(skip, "a") as f:
            f.write("".join(c + "\n" for c in sorted(crashed)))
        print(f"census: the compiler crashed on {', '.join(sorted(crashed))}; set aside, again", flush=True)
    java_census(log, env)
    census(log)


def java_census(log, env):
    """javac over every Java file of the tree, against the libraries and what Kotlin built (appended to the log)."""
    cp_file = os.path.join(TARGET, "census-classpath.txt")
    subprocess.run(["mvn", "-B", "-q", "-Dstyle.color=never", "dependency:build-classpath", f"-Dmdep.outputFile={cp_file}"],
                   cwd=ROOT, env=env, stdout=subprocess.DEVNULL)
    cp = os.path.join(TARGET, "classes") + os.pathsep + open(cp_file).read().strip()
    files = [os.path.join(d, f) for d, _, fs in os.walk(os.path.join(TARGET, "src")) for f in fs if f.endswith(".java")]
    gen = os.path.join(TARGET, "generated-sources", "r")
    files += [os.path.join(d, f) for d, _, fs in os.walk(gen) for f in fs if f.endswith(".java")]
    args = os.path.join(TARGET, "census-javac.args")
    with open(args, "w") as f:
        f.write("\n".join(files))
    out = os.path.join(TARGET, "census-javac")
    os.makedirs(out, exist_ok=True)
    r = subprocess.run(["javac", "-proc:none", "-nowarn", "-Xmaxerrs", "1000000", "-encoding", "UTF-8",
                        "-d", out, "-cp", cp, "@" + args], capture_output=True, text=True)
    with open(log, "a") as f:
        for line in r.stderr.splitlines():
            if re.match(r"\S+\.java:\d+: error:", line):
                f.write("[ERROR] " + line + "\n")


def census(log):
    """Reads a compile log (kotlinc's and javac's errors) and prints the errors per part and per file."""
    table = parts() if os.path.exists(os.path.join(ROOT, "..", "shared", "parts.tsv")) else []
    per_file = collections.Counter()
    pat = re.compile(r"(?:\[ERROR\]|e:)\s+(?:file://)?(/\S+?\.(?:kt|java)):?[\[:(]?\d")
    for line in open(log, encoding="utf-8", errors="replace"):
        m = pat.search(line)
        if m:
            rel = m.group(1).split("/target/src/", 1)[-1].split("/src/main/java/", 1)[-1]
            per_file[rel] += 1
    all_files = collections.Counter()
    for d, _, files in os.walk(JAVA):
        for f in files:
            all_files[part_of(os.path.relpath(os.path.join(d, f), JAVA), table)] += 1
    split = collections.Counter()
    for d, _, files in os.walk(JAVA):
        for f in files:
            if SPLIT.search(f):
                split[part_of(os.path.relpath(os.path.join(d, f), JAVA), table)] += 1
    per_part = collections.Counter()
    files_part = collections.Counter()
    for rel, n in per_file.items():
        p = part_of(rel, table)
        per_part[p] += n
        files_part[p] += 1
    print(f"{'part':55} {'files':>6} {'A.N pieces':>10} {'with errors':>12} {'errors':>8}")
    for p in sorted(all_files, key=lambda p: -per_part[p]):
        print(f"{p[:55]:55} {all_files[p]:>6} {split[p]:>10} {files_part[p]:>12} {per_part[p]:>8}")
    print(f"{'total':55} {sum(all_files.values()):>6} {sum(split.values()):>10} {len(per_file):>12} "
          f"{sum(per_file.values()):>8}")
    with open(os.path.join(TARGET, "census-files.txt"), "w") as f:
        for rel, n in sorted(per_file.items()):
            f.write(f"{n}\t{part_of(rel, table)}\t{rel}\n")
    print("per file: target/census-files.txt")
    skip = os.path.join(TARGET, "census-skip.txt")
    if os.path.exists(skip) and os.path.getsize(skip):
        print("set aside (the compiler crashed on them):", " ".join(open(skip).read().split()))


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("command", choices=["prepare", "census"])
    ap.add_argument("--sources", default="build")
    ap.add_argument("--framework", default="/usr/share/android-framework-res/framework-res.apk")
    ap.add_argument("--log", default=os.path.join(TARGET, "census.log"))
    a = ap.parse_args()
    if a.command == "census":
        run_census()
        return
    lay_sources(a.sources)
    unpack_classes()
    libs = rewrite_res()
    link(a.framework, libs)
    test_config()


if __name__ == "__main__":
    main()
