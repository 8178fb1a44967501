(ns lansarix.db.adapter.h2
  "The adapter for the embedded H2 database."
  (:import (java.io File)
           (lansarix.db.adapter.protocol DatabaseAdapter)))

(defrecord H2Adapter []
  DatabaseAdapter
  (build_subname [_ base]
    ;; H2 refuses a path implicitly relative to the working directory.
    (str "file:" (.getAbsolutePath (File. (str base)))))
  (insert_result [_ datum results]
    (merge datum (first results))))
