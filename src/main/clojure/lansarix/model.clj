(ns lansarix.model
  "Content models and their fields, kept in the database. lansarix.model.Model
  calls model-init, model-slug and model-create."
  (:require [clojure.java.jdbc :as jdbc]
            [clojure.string :as string]
            [lansarix.db.adapter.h2 :as h2])
  (:import (lansarix.db.adapter.protocol DatabaseAdapter)
           (lansarix.model Field)))

(def ^DatabaseAdapter adapter (h2/->H2Adapter))

(def db {:classname "org.h2.Driver"
         :subprotocol "h2"
         :subname (.build_subname adapter (System/getProperty "lansarix.db" "lansarix"))})

(defn slugify
  "Trims and lower-cases the name; each run of other characters than a-z and 0-9 becomes _."
  [name]
  (-> name string/trim string/lower-case (string/replace #"[^a-z0-9]+" "_")))

(defn- column [row] (keyword (:slug row)))

(defn- value-of
  "The row's column and its value in values, if values gives it."
  [row values]
  (let [k (column row)]
    (if (contains? values k) {k (get values k)} {})))

(defn- add-column
  "Adds the field's column to the table of the field's model."
  [db ^Field field]
  (let [[column type] (first (.table_additions field []))
        table (:slug (first (jdbc/query db ["SELECT slug FROM model WHERE id = ?" (:model_id (:row field))])))]
    (jdbc/execute! db [(str "ALTER TABLE " table " ADD COLUMN " (name column) " " type)])))

(defrecord IdField [row]
  Field
  (table_additions [_ fields] (conj fields [(column row) "INT AUTO_INCREMENT PRIMARY KEY"]))
  (update_values [_ db values] {}))

(defrecord StringField [row]
  Field
  (table_additions [_ fields] (conj fields [(column row) "VARCHAR(255)"]))
  (update_values [_ db values] (value-of row values))
  (setup_field [this db] (add-column db this)))

(defrecord IntegerField [row]
  Field
  (table_additions [_ fields] (conj fields [(column row) "INTEGER"]))
  (update_values [_ db values] (value-of row values))
  (setup_field [this db] (add-column db this)))

(defrecord SlugField [row]
  Field
  (table_additions [_ fields] (conj fields [(column row) "VARCHAR(255)"]))
  (update_values [_ db values]
    (let [k (column row)]
      {k (get values k (slugify (:name values)))}))
  (setup_field [this db] (add-column db this)))

(def ^:private field-types
  {"id" ->IdField "string" ->StringField "integer" ->IntegerField "slug" ->SlugField})

(defn- make-field [row] ((field-types (:type row)) row))

(def ^:private id-row {:name "Id" :slug "id" :type "id"})

(def ^:private builtins
  {"model" (mapv make-field [id-row
                             {:name "Name" :slug "name" :type "string"}
                             {:name "Slug" :slug "slug" :type "slug"}])
   "field" (mapv make-field [id-row
                             {:name "Name" :slug "name" :type "string"}
                             {:name "Slug" :slug "slug" :type "slug"}
                             {:name "Type" :slug "type" :type "string"}
                             {:name "Model Id" :slug "model_id" :type "integer"}])})

(defn- create-table
  "Creates the table from its fields' table_additions, if it is missing."
  [table fields]
  (jdbc/db-do-commands db (jdbc/create-table-ddl table (reduce #(.table_additions ^Field %2 %1) [] fields)
                                                 {:conditional? true})))

(doseq [[table fields] builtins]
  (create-table table fields))

(defn model-init [name]
  (let [slug (slugify name)
        fields (or (builtins slug)
                   (when-let [model (first (jdbc/query db ["SELECT id FROM model WHERE slug = ?" slug]))]
                     (cons (make-field id-row)
                           (map make-field (jdbc/query db ["SELECT * FROM field WHERE model_id = ?" (:id model)])))))]
    (when-not fields
      (throw (IllegalArgumentException. (str "No model named " name))))
    [[] {:name name :slug slug :fields fields}]))

(defn model-slug [this]
  (:slug (.state this)))

(defn model-create [this values]
  (let [{:keys [slug fields]} (.state this)
        row (apply merge {} (map #(.update_values ^Field % db values) fields))
        created (.insert_result adapter row (jdbc/insert! db (keyword slug) row))]
    (case slug
      "model" (create-table (:slug created) [(make-field id-row)])
      "field" (.setup_field ^Field (make-field created) db)
      nil)
    created))
