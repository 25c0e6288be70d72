"""Copies src/main/java, less the first-commit files that build/not-built.txt names, to the build's source
folder (argument 1); the files named in further list arguments are copied even if not-built.txt names them.
Only changed files are rewritten, so that the compilers' incremental checks hold. Prints how many of the
first commit's source files are built."""
import os, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src', 'main', 'java')


def read_list(path):
    with open(path, encoding='utf-8') as f:
        return {line.strip() for line in f if line.strip() and not line.startswith('#')}


def first_commit_sources():
    first = subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'], cwd=ROOT, check=True,
                           capture_output=True, text=True).stdout.split()[-1]
    names = subprocess.run(['git', 'ls-tree', '-r', '--name-only', first, 'src/main/java/'], cwd=ROOT,
                           check=True, capture_output=True, text=True).stdout.split('\n')
    return {n[len('src/main/java/'):] for n in names if n}


def main():
    target = sys.argv[1]
    skipped = read_list(os.path.join(ROOT, 'build', 'not-built.txt'))
    for extra in sys.argv[2:]:
        skipped -= read_list(extra)
    wanted = set()
    for folder, _, files in os.walk(SRC):
        for name in files:
            rel = os.path.relpath(os.path.join(folder, name), SRC)
            if rel not in skipped and name.endswith(('.java', '.kt')):
                wanted.add(rel)
    for rel in wanted:
        src, dst = os.path.join(SRC, rel), os.path.join(target, rel)
        if os.path.exists(dst) and os.path.getsize(dst) == os.path.getsize(src):
            with open(src, 'rb') as a, open(dst, 'rb') as b:
                if a.read() == b.read():
                    continue
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        shutil.copyfile(src, dst)
    for folder, _, files in os.walk(target):
        for name in files:
            rel = os.path.relpath(os.path.join(folder, name), target)
            if rel not in wanted:
                os.remove(os.path.join(folder, name))
    first = first_commit_sources()
    # A Java file turned into Kotlin (or the other way) under the same name still stands.
    moved = {rel: rel[:-5] + '.kt' if rel.endswith('.java') else rel[:-3] + '.java' for rel in first}
    present = {rel for rel in first if os.path.exists(os.path.join(SRC, rel))
               or os.path.exists(os.path.join(SRC, moved[rel]))}
    built = {rel for rel in present if rel in wanted or moved[rel] in wanted}
    print(f'first-commit source files built: {len(built):,} of {len(first):,} '
          f'({len(first) - len(present):,} merged into others and deleted)')


if __name__ == '__main__':
    main()
