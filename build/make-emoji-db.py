#!/usr/bin/env python3
"""Builds src/main/assets/database/emoji.db (EmojiDatabase version 1, opened with
createFromAsset) from the plain data file src/main/assets-src/emoji.tsv.

Usage: python3 build/make-emoji-db.py [SOURCE.tsv] [TARGET.db]
The table and indices are those of EmojiDatabase_Impl.createAllTables, and user_version is 1,
so Room opens the copy without a migration and validates it against the Emoji entity."""
import os
import sqlite3
import sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src = sys.argv[1] if len(sys.argv) > 1 else os.path.join(root, "src/main/assets-src/emoji.tsv")
dst = sys.argv[2] if len(sys.argv) > 2 else os.path.join(root, "src/main/assets/database/emoji.db")

os.makedirs(os.path.dirname(dst), exist_ok=True)
if os.path.exists(dst):
    os.remove(dst)
db = sqlite3.connect(dst)
db.execute("CREATE TABLE IF NOT EXISTS `Emoji` (`value` TEXT NOT NULL, `keywords` TEXT NOT NULL, `categoryKind` INTEGER NOT NULL, `lastUsed` TEXT, PRIMARY KEY(`value`))")
db.execute("CREATE UNIQUE INDEX IF NOT EXISTS `index_Emoji_keywords` ON `Emoji` (`keywords`)")
db.execute("CREATE INDEX IF NOT EXISTS `index_Emoji_lastUsed` ON `Emoji` (`lastUsed`)")
with open(src, encoding="utf-8") as f:
    rows = [line.rstrip("\n").split("\t") for line in f if line.strip() and not line.startswith("#")]
db.executemany("INSERT INTO Emoji (value, keywords, categoryKind, lastUsed) VALUES (?, ?, ?, NULL)",
               [(v, k, int(c)) for v, k, c in rows])
db.execute("PRAGMA user_version = 1")
db.commit()
db.close()
print("%s: %d emoji" % (dst, len(rows)))
