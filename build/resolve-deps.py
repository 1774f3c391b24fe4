#!/usr/bin/env python3
"""Writes the flat, pinned dependency list of pom.xml from build/deps.txt.

Plain Maven resolution of Android libraries breaks (version ranges with nearest-wins, POMs that
name an AAR without <type>aar</type>, BOMs that manage type jar). So every artifact that the
top-level list reaches is named once in pom.xml, at the highest version that anything asks for,
typed after its own POM's <packaging>, each with an `*:*` exclusion.
POMs are fetched with Maven itself into the local repository.
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = os.path.expanduser("~/.m2/repository")
BEGIN, END = "<!-- pinned:begin (build/resolve-deps.py) -->", "<!-- pinned:end -->"
SKIP_SCOPES = {"test", "provided", "system", "import"}
# Never needed on the class path here (Android's own jars, annotation-processor-only parts).
SKIP = {"com.google.android:android", "org.jetbrains.kotlin:kotlin-stdlib-common",
        "com.android.support:support-v4",  # android-iconify 2.2.2 names the pre-androidx support library
        "com.android.support:support-annotations",  # picasso 2.71828 names these two; not served
        "com.android.support:exifinterface"}


def pom_path(g, a, v):
    return os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.pom")


def fetch(coords):
    """Downloads the POMs of coords (g:a:v) into the local repository, in one Maven run."""
    coords = [c for c in coords if not os.path.exists(pom_path(*c.split(":")))]
    if not coords:
        return
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        f"<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
        f"</exclusion></exclusions></dependency>" for g, a, v in (c.split(":") for c in coords))
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, "pom.xml"), "w") as f:
            f.write(f"<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId>"
                    f"<version>1</version><packaging>pom</packaging><dependencies>{deps}</dependencies></project>")
        r = subprocess.run(["mvn", "-q", "-B", "dependency:resolve"], cwd=d, capture_output=True, text=True)
    if r.returncode and len(coords) > 1:
        for c in coords:  # one at a time, so that one missing POM names itself
            fetch([c])
    elif r.returncode:
        print(f"cannot fetch {coords[0]}", file=sys.stderr)


def strip(tag):
    return tag.split("}")[-1]


def child(el, name):
    for c in el:
        if strip(c.tag) == name:
            return c
    return None


def text(el, name, default=None):
    c = child(el, name) if el is not None else None
    return c.text.strip() if c is not None and c.text else default


class Pom:
    cache = {}

    @classmethod
    def load(cls, g, a, v):
        key = (g, a, v)
        if key not in cls.cache:
            path = pom_path(g, a, v)
            if not os.path.exists(path):
                fetch([f"{g}:{a}:{v}"])
            cls.cache[key] = Pom(g, a, v, path) if os.path.exists(path) else None
        return cls.cache[key]

    def __init__(self, g, a, v, path):
        root = ET.parse(path).getroot()
        self.packaging = text(root, "packaging", "jar")
        parent = child(root, "parent")
        self.parent = None
        if parent is not None:
            self.parent = Pom.load(text(parent, "groupId"), text(parent, "artifactId"), text(parent, "version"))
        self.props = dict(self.parent.props) if self.parent else {}
        props = child(root, "properties")
        for p in props if props is not None else []:
            self.props[strip(p.tag)] = (p.text or "").strip()
        self.props.update({"project.version": v, "version": v, "pom.version": v,
                           "project.groupId": g, "project.artifactId": a})
        self.managed = dict(self.parent.managed) if self.parent else {}
        dm = child(root, "dependencyManagement")
        for d in (child(dm, "dependencies") if dm is not None else None) or []:
            dg, da, dv = (self.sub(text(d, k)) for k in ("groupId", "artifactId", "version"))
            if text(d, "scope") == "import" and dv:
                bom = Pom.load(dg, da, dv)
                if bom:
                    for k, val in bom.managed.items():
                        self.managed.setdefault(k, val)
            elif dv:
                self.managed[f"{dg}:{da}"] = dv
        self.deps = []
        for d in child(root, "dependencies") or []:
            if text(d, "scope") in SKIP_SCOPES or text(d, "optional") == "true" or text(d, "classifier"):
                continue
            dg, da = self.sub(text(d, "groupId")), self.sub(text(d, "artifactId"))
            dv = self.sub(text(d, "version")) or self.managed.get(f"{dg}:{da}")
            if dv:
                self.deps.append((dg, da, clean(dv)))

    def sub(self, s):
        for _ in range(5):
            if not s or "${" not in s:
                break
            s = re.sub(r"\$\{([^}]+)\}", lambda m: self.props.get(m.group(1), m.group(0)), s)
        return s


def clean(v):
    """A version range such as [1.7.0] or [1.0,2.0) becomes the version it names first."""
    v = v.strip("[]() ")
    return v.split(",")[0].strip() or v


def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ""))
        else:
            rank = 0 if re.match(r"(alpha|beta|rc|dev|m)\d*", p.lower()) else 1
            out.append((rank, 0, p))
    out.append((1, 0, ""))  # a release sorts after its pre-releases
    return out


def resolve(top):
    chosen = {}
    for g, a, v in top:
        chosen[f"{g}:{a}"] = v
    while True:
        wanted, seen, queue = {}, set(), [f"{g}:{a}" for g, a, _ in top]
        for k in queue:
            wanted.setdefault(k, set()).add(chosen[k])
        while queue:
            # one Maven run fetches a whole level of POMs
            fetch([f"{k}:{chosen[k]}" for k in queue])
            nxt = []
            for k in queue:
                if k in seen:
                    continue
                seen.add(k)
                pom = Pom.load(*k.split(":"), chosen[k])
                for dg, da, dv in (pom.deps if pom else []):
                    dk = f"{dg}:{da}"
                    if dk in SKIP:
                        continue
                    wanted.setdefault(dk, set()).add(dv)
                    if dk not in chosen or vkey(dv) > vkey(chosen[dk]):
                        chosen[dk] = dv
                    if dk not in seen:
                        nxt.append(dk)
            queue = list(dict.fromkeys(nxt))
        changed = False
        for k, vs in wanted.items():
            best = max(vs, key=vkey)
            if chosen.get(k) != best:
                chosen[k], changed = best, True
        if not changed:
            return {k: chosen[k] for k in sorted(seen)}


def main():
    top = []
    for line in open(os.path.join(ROOT, "build", "deps.txt")):
        line = line.split("#")[0].strip()
        if line:
            top.append(tuple(line.split(":")))
    chosen = resolve(top)
    rows = []
    for k, v in chosen.items():
        pom = Pom.load(*k.split(":"), v)
        kind = pom.packaging if pom else "jar"
        if kind == "pom":
            continue  # a Gradle module root: its -android / -jvm artifact is listed on its own
        kind = "aar" if kind == "aar" else "jar"
        g, a = k.split(":")
        rows.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                    f"<type>{kind}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
                    f"</exclusion></exclusions></dependency>")
    pom_file = os.path.join(ROOT, "pom.xml")
    text_ = open(pom_file).read()
    start, end = text_.index(BEGIN) + len(BEGIN), text_.index(END)
    text_ = text_[:start] + "\n" + "\n".join(rows) + "\n    " + text_[end:]
    open(pom_file, "w").write(text_)
    print(f"{len(rows)} artifacts pinned in pom.xml")


if __name__ == "__main__":
    main()
